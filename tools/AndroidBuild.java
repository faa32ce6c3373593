// Build steps that Maven has no plugin for, run as a JDK 17 single-file program:
//   unpack    <aar-files> <aars> <classes>   unzip each AAR, and its classes.jar + libs/*.jar into <classes>
//   sources   <src> <exclude-list> <out>     mirror <src> into <out> as links, leaving out the listed files
//   resources <app-main> <aars> <lock> <out> <r-out> <test-config-dir>
//             filter res for Debian's aapt v1, run aapt once, write R for the app and every library package,
//             merge assets, write com/android/tools/test_config.properties for Robolectric
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Each subcommand is a separate run. unpack and resources skip work when their stamps show the
 * inputs are unchanged, and sources only relinks paths whose link target differs. The static state
 * below (fwPublic, macros, droppedStyleableAttrs, counts) is filled during one resources run and
 * read by later steps of the same run. So the order loadFramework, collectMacros,
 * filterRes/filterValues, writeR must be kept.
 */
public class AndroidBuild {
    /**
     * The same framework APK is passed to aapt as the -I include and is dumped by loadFramework to
     * learn which framework names are public.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * filterRes drops whole resource directories whose -vNN qualifier is above this level.
     */
    static final int MAX_API = 29;

    public static void main(String[] a) throws Exception {
        // a[0] picks the subcommand. Too few arguments throw ArrayIndexOutOfBoundsException, and
        // an unknown command throws IllegalArgumentException carrying its name.
        switch (a[0]) {
            case "unpack" -> unpack(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "sources" -> sources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]));
            case "resources" -> resources(Path.of(a[1]), Path.of(a[2]), Path.of(a[3]), Path.of(a[4]), Path.of(a[5]), Path.of(a[6]));
            default -> throw new IllegalArgumentException(a[0]);
        }
    }

    // ---------------------------------------------------------------- unpack
    static void unpack(Path aarFiles, Path aars, Path classes) throws IOException {
        // classes is created even when there are no AARs, so later build steps can always point at
        // it.
        Files.createDirectories(classes);
        if (!Files.isDirectory(aarFiles)) return;
        Map<String, String> kotlinModules = new HashMap<>();
        List<Path> list;
        // Sorting fixes the unpack order. Jars copy with REPLACE_EXISTING, so when two jars hold
        // the same entry, the one from the AAR later in path order wins.
        try (Stream<Path> s = Files.walk(aarFiles)) { list = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        for (Path aar : list) {
            // rel is the AAR's folder relative to aarFiles; for example, aarFiles/g/a/1/a-1.aar
            // gives g/a/1. It names both the unpack directory under aars and the per-AAR stamp in
            // classes.
            Path rel = aarFiles.relativize(aar).getParent();
            Path dir = aars.resolve(rel);
            Path stamp = dir.resolve(".unpacked");
            // An AAR is redone when its .unpacked stamp is missing or older than the AAR, or when
            // classes lacks its own stamp (for example, if classes was wiped while aars stayed).
            // The stamp name swaps '/' for '_', so g/a/1 gives .stamp-g_a_1.
            boolean fresh = !Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0
                    || !Files.exists(classes.resolve(".stamp-" + rel.toString().replace('/', '_')));
            if (!fresh) continue;
            unzip(aar, dir, n -> true);
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path jar : jars) {
                // Jar signature files under META-INF and multi-release entries under
                // META-INF/versions/ are not copied, so only each jar's base classes are merged.
                unzip(jar, classes, n -> !n.equals("module-info.class") && !n.matches("META-INF/.*\\.(SF|RSA|DSA)")
                        && !n.startsWith("META-INF/versions/"));
                try (ZipFile z = new ZipFile(jar.toFile())) {
                    // Only reports clashes: when two jars ship the same .kotlin_module path, the
                    // later copy has already overwritten the earlier one in classes.
                    z.stream().filter(e -> e.getName().matches("META-INF/.*\\.kotlin_module")).forEach(e -> {
                        String prev = kotlinModules.put(e.getName(), rel.toString());
                        if (prev != null) System.out.println("warning: " + e.getName() + " in " + prev + " and " + rel);
                    });
                }
            }
            // Both stamps are written only after every jar of this AAR is unpacked. If a run fails
            // midway, the AAR still counts as fresh next time.
            Files.writeString(stamp, "");
            Files.writeString(classes.resolve(".stamp-" + rel.toString().replace('/', '_')), "");
        }
    }

    interface NameFilter { boolean keep(String n); }

    /**
     * Directory entries and entries the filter rejects are skipped. Each kept entry is written
     * under `to`, creating parent folders and overwriting existing files.
     */
    static void unzip(Path zip, Path to, NameFilter f) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !f.keep(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves `to` (such as ../x) is skipped rather than
                // written outside it.
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                // Files.copy reads the current zip entry to its end; getNextEntry then moves the
                // stream on.
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- sources
    static void sources(Path src, Path excludeList, Path out) throws IOException {
        // The exclude list holds one path per line, relative to root. Blank lines and lines
        // starting with # are ignored, and a missing list excludes nothing.
        Set<String> excluded = new HashSet<>();
        if (Files.exists(excludeList))
            for (String l : Files.readAllLines(excludeList)) {
                l = l.strip();
                if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
            }
        Set<Path> wanted = new HashSet<>();
        // Because root is three levels up, exclusions are written like src/main/java/a/B.java, not
        // relative to src.
        Path root = src.getParent().getParent().getParent(); // <root>/src/main/java
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).toList()) {
                String rel = root.relativize(p).toString();
                // Only .java and .kt files are linked. Any other file is neither linked nor added
                // to wanted, so the cleanup below removes it from out.
                if (excluded.contains(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
                Path link = out.resolve(src.relativize(p));
                wanted.add(link);
                // A link that already points at p is kept. Anything else at that path, whether a
                // stale link or a regular file, is deleted and relinked.
                if (Files.isSymbolicLink(link) && Files.readSymbolicLink(link).equals(p)) continue;
                Files.createDirectories(link.getParent());
                Files.deleteIfExists(link);
                Files.createSymbolicLink(link, p);
            }
        }
        // Anything in out not produced by this run is deleted: files since excluded or removed
        // from src, or non-source files. Empty directories stay.
        if (Files.isDirectory(out))
            try (Stream<Path> s = Files.walk(out)) {
                for (Path p : s.filter(x -> !Files.isDirectory(x)).toList()) if (!wanted.contains(p)) Files.delete(p);
            }
    }

    // ---------------------------------------------------------------- resources
    static Set<String> fwPublic = new HashSet<>();          // "attr/colorPrimary", "color/white" ...
    /**
     * Macro definitions from all libraries, filled before any filtering. When two files define the
     * same name, the one read later wins.
     */
    static Map<String, String> macros = new HashMap<>();     // name -> value
    /**
     * Filled by filterValues when it removes a framework attr from a styleable, and read by writeR
     * to put that attr's id back into R.
     */
    static List<String[]> droppedStyleableAttrs = new ArrayList<>(); // {styleable, attr name (android_x)}
    /**
     * A TreeMap, so the filter summary prints its rules in alphabetical order.
     */
    static Map<String, Integer> counts = new TreeMap<>();

    static void count(String rule) { counts.merge(rule, 1, Integer::sum); }

    static void resources(Path main, Path aars, Path lock, Path out, Path rOut, Path testConfigDir) throws Exception {
        Path manifest = main.resolve("AndroidManifest.xml");
        List<String[]> libs = new ArrayList<>(); // {dir, g_a_v}
        // Lock lines are space-separated, in the form "main aar group:artifact:version ...".
        // Comments, other scopes or types, and lines with fewer than three fields are skipped.
        for (String l : Files.readAllLines(lock)) {
            String[] f = l.split(" ");
            if (l.startsWith("#") || f.length < 3 || !f[0].equals("main") || !f[1].equals("aar")) continue;
            String[] gav = f[2].split(":");
            // For example, g.h:a:1 maps to aars/g/h/a/1 with tag g.h_a_1. This path must match
            // where unpack left that AAR.
            Path dir = aars.resolve(gav[0].replace('.', '/')).resolve(gav[1]).resolve(gav[2]);
            libs.add(new String[]{dir.toString(), f[2].replace(':', '_')});
        }
        // Library contents are not hashed, only their tags, so a change inside an AAR with an
        // unchanged coordinate does not trigger a rebuild.
        String stamp = fingerprint(main, lock, libs);
        Path stampFile = out.resolve("inputs.stamp");
        // Up to date only when the stamp matches and both resources.ap_ and rOut still exist. Even
        // then, the Robolectric config is rewritten from the filtered manifest already in out.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(out.resolve("resources.ap_"))
                && Files.isDirectory(rOut)) {
            System.out.println("resources: up to date");
            writeTestConfig(out, testConfigDir, manifestPackage(out.resolve("AndroidManifest.xml")));
            return;
        }
        // A full rebuild starts from empty output trees, so no file from an earlier filter run can
        // reach aapt or the R sources.
        deleteTree(out); deleteTree(rOut);
        Files.createDirectories(out);
        // This must run before any filtering, because every filter rule tests names against
        // fwPublic.
        loadFramework(out);
        // macros first (material defines them, its own files use them)
        for (String[] lib : libs) collectMacros(Path.of(lib[0], "res"));
        List<Path> resDirs = new ArrayList<>();
        Path appRes = out.resolve("res-app");
        // The app's filtered res comes first in resDirs and so in the -S list. aapt v1 gives the
        // leftmost -S directory precedence, so app resources win over library ones.
        filterRes(main.resolve("res"), appRes);
        resDirs.add(appRes);
        int n = 0;
        for (String[] lib : libs) {
            Path res = Path.of(lib[0], "res");
            if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
            // Each library with non-empty res gets a numbered folder such as 000-g.h_a_1. This
            // keeps lock order and makes names unique even when tags repeat.
            Path to = out.resolve("res-libs").resolve(String.format("%03d-%s", n++, lib[1]));
            filterRes(res, to);
            resDirs.add(to);
        }
        // manifest
        Path fm = out.resolve("AndroidManifest.xml");
        // The manifest goes through the same attribute filter, and its package is read from the
        // filtered copy.
        Files.writeString(fm, filterXmlAttrs(Files.readString(manifest)));
        String pkg = manifestPackage(fm);
        // assets: libraries first, the app's on top
        Path assets = out.resolve("assets");
        Files.createDirectories(assets);
        // copyTree overwrites, so for the same asset path a later library beats an earlier one,
        // and the app's own assets, copied last, beat all of them.
        for (String[] lib : libs) copyTree(Path.of(lib[0], "assets"), assets);
        copyTree(main.resolve("assets"), assets);
        // aapt
        Path scratch = out.resolve("aapt-java");
        Files.createDirectories(scratch);
        // The R.java that aapt writes under -J is not read here. R classes come from the R.txt
        // that --output-text-symbols writes into out.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", fm.toString(), "-I", FRAMEWORK, "-A", assets.toString(), "-F", out.resolve("resources.ap_").toString(),
                "-J", scratch.toString(), "--output-text-symbols", out.toString()));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        // All aapt output, stdout and stderr together, goes to aapt.log. The full command is kept
        // in aapt-command.txt.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(out.resolve("aapt.log").toFile()).start();
        int rc = p.waitFor();
        // The filter summary is printed before aapt's exit code is checked, so it also appears
        // when aapt fails.
        counts.forEach((k, v) -> System.out.println("filter: " + k + ": " + v));
        if (rc != 0) {
            System.out.println(Files.readString(out.resolve("aapt.log")));
            throw new IllegalStateException("aapt failed (" + rc + "), see " + out.resolve("aapt.log"));
        }
        // The stamp is written last. Any failure before this point leaves no matching stamp, so
        // the next run rebuilds everything.
        writeR(out.resolve("R.txt"), pkg, libs, rOut, out);
        writeTestConfig(out, testConfigDir, pkg);
        Files.writeString(stampFile, stamp);
    }

    static boolean isEmptyDir(Path d) throws IOException {
        // True when the tree holds only directories; such a library res adds nothing to aapt.
        try (Stream<Path> s = Files.walk(d)) { return s.noneMatch(Files::isRegularFile); }
    }

    /**
     * Hashes the path and then the bytes of each file: the app's res and assets (sorted, so walk
     * order does not matter), the manifest, the lock and this tool's own source. Then it hashes
     * each library tag. A missing manifest or tool source throws NoSuchFileException.
     */
    static String fingerprint(Path main, Path lock, List<String[]> libs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        List<Path> files = new ArrayList<>();
        for (Path d : List.of(main.resolve("res"), main.resolve("assets")))
            if (Files.isDirectory(d)) try (Stream<Path> s = Files.walk(d)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
        files.add(main.resolve("AndroidManifest.xml"));
        files.add(lock);
        // If main is proj/src/main, this resolves to proj/tools/AndroidBuild.java, so editing the
        // filter rules forces a rebuild.
        files.add(main.resolve("../../tools/AndroidBuild.java").normalize()); // the filter rules themselves
        for (Path f : files) { md.update(f.toString().getBytes()); md.update(Files.readAllBytes(f)); }
        for (String[] lib : libs) md.update(lib[1].getBytes());
        return HexFormat.of().formatHex(md.digest());
    }

    /**
     * Keeps each spec line flagged exactly 0x40000000, the public flag, as "type/name". For
     * example, "spec resource 0x01010098 android:attr/textColor: flags=0x40000000" adds
     * attr/textColor. aapt's exit code is not checked.
     */
    static void loadFramework(Path out) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:(\\w+)/(\\S+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String l; (l = r.readLine()) != null; ) {
                Matcher m = spec.matcher(l);
                if (m.find()) fwPublic.add(m.group(1) + "/" + m.group(2));
            }
        }
        // waitFor comes only after all output has been read, so the child never blocks on a full
        // pipe.
        p.waitFor();
    }

    /**
     * Matches only macros whose value is plain text with no nested tags; other forms are left
     * alone.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>([^<]*)</macro>");

    /**
     * Scans XML only in values* directories. A macro defined again in a later file replaces the
     * earlier value.
     */
    static void collectMacros(Path res) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values")).toList()) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).strip());
            }
        }
    }

    /**
     * Reads a -vNN qualifier that ends the name or is followed by '-'. For example,
     * values-night-v31 gives 31, drawable-v21-ldrtl gives 21, and values gives 0.
     */
    static int apiOf(String dirName) {
        Matcher m = Pattern.compile("-v(\\d+)(?=-|$)").matcher(dirName);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * `to` is created even when res is missing, so every -S folder handed to aapt exists. Only the
     * top-level folders of res are visited, and only files directly inside them; non-XML files are
     * copied unchanged. XML in values* folders goes through filterValues, and all other XML
     * through filterXml.
     */
    static void filterRes(Path res, Path to) throws IOException {
        Files.createDirectories(to);
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.filter(Files::isDirectory).sorted().toList()) {
                String dn = dir.getFileName().toString();
                if (apiOf(dn) > MAX_API) { count("dropped res dir -vNN > " + MAX_API); continue; }
                try (Stream<Path> fs = Files.list(dir)) {
                    for (Path f : fs.filter(Files::isRegularFile).toList()) {
                        Path o = to.resolve(dn).resolve(f.getFileName().toString());
                        Files.createDirectories(o.getParent());
                        if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                        String x = Files.readString(f, StandardCharsets.UTF_8);
                        x = dn.startsWith("values") ? filterValues(x) : filterXml(x);
                        Files.writeString(o, x, StandardCharsets.UTF_8);
                    }
                }
            }
        }
    }

    static String subMacros(String x) {
        if (!x.contains("@macro/")) return x;
        Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String v = macros.get(m.group(1));
            for (int i = 0; v != null && v.startsWith("@macro/") && i < 5; i++) v = macros.get(v.substring(7));
            count("@macro reference replaced");
            m.appendReplacement(sb, Matcher.quoteReplacement(v == null ? m.group(0) : v));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** A value naming a framework resource that the API-29 framework lacks. */
    static boolean unknownFramework(String value) {
        // The first branch takes @android:type/name and ?android:attr/name. Backtracking gives
        // "attr" as the type when the optional attr/ cannot be used, so ?android:attr/textColor
        // gives attr/textColor. The second branch takes the short ?android:textColor form, also
        // read as attr/textColor.
        Matcher m = Pattern.compile("[@?]android:(?:attr/)?(\\w+)/([\\w.]+)|\\?android:(\\w+)").matcher(value);
        while (m.find()) {
            String key = m.group(3) != null ? "attr/" + m.group(3) : m.group(1) + "/" + m.group(2);
            // One unknown reference is enough. A value naming several framework resources is
            // reported if any of them is missing from fwPublic.
            if (!fwPublic.contains(key)) return true;
        }
        return false;
    }

    static String filterValues(String x) {
        // Macro uses are replaced before the definitions are removed, so a file that both defines
        // and uses a macro still gets its value.
        x = subMacros(x);
        int before = x.length();
        x = MACRO.matcher(x).replaceAll("");
        if (x.length() != before) count("dropped <macro>");
        // <id name="x"/> -> <item type="id" name="x"/>
        Matcher m = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>").matcher(x);
        if (m.find()) { count("<id> to <item type=id>"); x = m.replaceAll("<item type=\"id\" name=\"$1\"/>"); }
        x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
        // fraction dimens
        m = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>([\\d.]+%p?)</dimen>").matcher(x);
        if (m.find()) { count("fraction dimen"); x = m.replaceAll("<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>"); }
        // declare-styleable: framework attrs lose format/children; unknown ones go (and are put back into R)
        Matcher ds = Pattern.compile("(<declare-styleable\\s+name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x);
        StringBuilder sb = new StringBuilder();
        while (ds.find()) {
            String name = ds.group(2), body = ds.group(3);
            Matcher at = Pattern.compile("<attr\\b([^>]*?)\\bname=\"([^\"]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL).matcher(body);
            StringBuilder nb = new StringBuilder();
            Set<String> seen = new HashSet<>();
            while (at.find()) {
                String an = at.group(2), rep;
                if (!seen.add(an)) { count("duplicate attr in styleable"); rep = ""; }
                else if (an.startsWith("android:")) {
                    if (!fwPublic.contains("attr/" + an.substring(8))) {
                        droppedStyleableAttrs.add(new String[]{name, "android_" + an.substring(8)});
                        count("unknown framework attr in styleable"); rep = "";
                    } else {
                        if (!(at.group(1) + at.group(3)).isBlank() || at.group(5) != null) count("framework attr format stripped");
                        rep = "<attr name=\"" + an + "\"/>";
                    }
                } else rep = at.group(0);
                at.appendReplacement(nb, Matcher.quoteReplacement(rep));
            }
            at.appendTail(nb);
            ds.appendReplacement(sb, Matcher.quoteReplacement(ds.group(1) + nb + ds.group(4)));
        }
        ds.appendTail(sb);
        x = sb.toString();
        // style items and values naming unknown framework attrs/resources
        Matcher it = Pattern.compile("<item\\s+name=\"([^\"]+)\"[^>]*>([^<]*)</item>|<item\\s+name=\"([^\"]+)\"[^>]*/>").matcher(x);
        sb = new StringBuilder();
        while (it.find()) {
            String n = it.group(1) != null ? it.group(1) : it.group(3);
            String v = it.group(2) == null ? "" : it.group(2);
            boolean drop = (n.startsWith("android:") && !fwPublic.contains("attr/" + n.substring(8))) || unknownFramework(v);
            if (drop) count("style item naming unknown framework resource");
            it.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : it.group(0)));
        }
        it.appendTail(sb);
        x = sb.toString();
        // simple values (<color>, <dimen>, <string>...) pointing at unknown framework resources
        Matcher sv = Pattern.compile("<(color|dimen|string|integer|bool|drawable)\\s+name=\"[^\"]+\"[^>]*>([^<]*)</\\1>").matcher(x);
        sb = new StringBuilder();
        while (sv.find()) {
            boolean drop = unknownFramework(sv.group(2));
            if (drop) count("value naming unknown framework resource");
            sv.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : sv.group(0)));
        }
        sv.appendTail(sb);
        return sb.toString();
    }

    static String filterXml(String x) {
        x = subMacros(x);
        // Only values that open directly with @id/ after a quote change. @+id/ declares the id
        // when no resource defines it, so a reference alone is enough.
        Matcher m = Pattern.compile("\"@id/").matcher(x);
        if (m.find()) { count("@id to @+id"); x = m.replaceAll("\"@+id/"); }
        return filterXmlAttrs(x);
    }

    /** Drops android:x attributes the API-29 framework lacks, and attributes whose value names such a resource. */
    static String filterXmlAttrs(String x) {
        // The first pass removes any android: attribute, with its leading whitespace, when the
        // framework has no public attr of that name or its value names a missing framework
        // resource. xmlns:android is not matched, because "xmlns:" sits between the whitespace and
        // "android:". Only double-quoted values are seen.
        Matcher m = Pattern.compile("\\s(android:(\\w+))\\s*=\\s*\"([^\"]*)\"").matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            boolean drop = !fwPublic.contains("attr/" + m.group(2)) || unknownFramework(m.group(3));
            if (drop) count("xml attribute naming unknown framework resource");
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group(0)));
        }
        m.appendTail(sb);
        x = sb.toString();
        // The second pass checks every other prefixed attribute, such as app: or tools:, by its
        // value alone. Namespace declarations are kept whatever they hold.
        m = Pattern.compile("\\s([\\w]+:[\\w]+)\\s*=\\s*\"([^\"]*)\"").matcher(x);
        sb = new StringBuilder();
        while (m.find()) {
            boolean drop = !m.group(1).startsWith("xmlns:") && unknownFramework(m.group(2));
            if (drop) count("xml attribute naming unknown framework resource");
            m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group(0)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package="..." in the file and throws IllegalStateException when there is
        // none.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void copyTree(Path from, Path to) throws IOException {
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path f : s.filter(Files::isRegularFile).toList()) {
                // The relative path is resolved through its string form. A missing source tree is
                // ignored, and existing files in `to` are overwritten.
                Path o = to.resolve(from.relativize(f).toString());
                Files.createDirectories(o.getParent());
                Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order lists children before their parents, so each directory is already
            // empty when it is deleted. Files.walk does not follow links, so links are removed and
            // their targets are left alone.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    // ---------------------------------------------------------------- R
    record Sym(String javaType, String type, String name, String value) {}

    /**
     * Lines look like "int color primary 0x7f010001" or "int[] styleable Foo { 0x1, 0x2 }".
     * Splitting into at most four fields keeps the array text whole. Entries are keyed
     * "type/name", and lines with fewer than four fields are skipped.
     */
    static LinkedHashMap<String, Sym> readRTxt(Path f) throws IOException {
        LinkedHashMap<String, Sym> out = new LinkedHashMap<>();
        for (String l : Files.readAllLines(f)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            out.put(p[1] + "/" + p[2], new Sym(p[0], p[1], p[2], p[3].strip()));
        }
        return out;
    }

    static List<String> arrayValues(String v) {
        // For example, "{ 0x1, 0x2 }" gives [0x1, 0x2], and "{ }" gives an empty list.
        String s = v.replace("{", "").replace("}", "").strip();
        if (s.isEmpty()) return new ArrayList<>();
        return Arrays.stream(s.split(",")).map(String::strip).filter(t -> !t.isEmpty()).collect(Collectors.toCollection(ArrayList::new));
    }

    static void writeR(Path rTxt, String appPkg, List<String[]> libs, Path rOut, Path out) throws IOException {
        LinkedHashMap<String, Sym> app = readRTxt(rTxt);
        // put back framework attrs that the filter dropped from styleables, with their fixed ids from the library's R.txt
        Map<String, Map<String, String>> extra = new HashMap<>(); // styleable -> child -> id
        // For each dropped attr, its id is looked up through the library's own styleable. For
        // example, Foo { 0x01010034, 0x7f020001 } with Foo_android_bar = 0 gives Foo ->
        // android_bar -> 0x01010034. A later library overwrites an id found earlier, and an index
        // outside the array is skipped.
        for (String[] lib : libs) {
            Path lr = Path.of(lib[0], "R.txt");
            if (!Files.exists(lr)) continue;
            LinkedHashMap<String, Sym> l = readRTxt(lr);
            for (String[] d : droppedStyleableAttrs) {
                Sym arr = l.get("styleable/" + d[0]), idx = l.get("styleable/" + d[0] + "_" + d[1]);
                if (arr == null || idx == null) continue;
                List<String> vals = arrayValues(arr.value());
                int i = Integer.parseInt(idx.value());
                if (i < vals.size()) extra.computeIfAbsent(d[0], k -> new HashMap<>()).put(d[1], vals.get(i));
            }
        }
        // The styleable's current slots come from the app's Foo_* index symbols that really belong
        // to Foo, and restored children not already present are added. Slots are then sorted by
        // numeric id (Long.decode reads the 0x form) and renumbered. For example, Foo {0x7f010002}
        // with Foo_x=0, plus android_bar 0x01010034, becomes {0x01010034, 0x7f010002} with
        // Foo_android_bar=0 and Foo_x=1.
        for (var e : extra.entrySet()) {
            Sym arr = app.get("styleable/" + e.getKey());
            if (arr == null) continue;
            List<String[]> slots = new ArrayList<>(); // {child, id}
            List<String> vals = arrayValues(arr.value());
            for (Sym s : app.values())
                if (s.type().equals("styleable") && s.javaType().equals("int") && s.name().startsWith(e.getKey() + "_")) {
                    int i = Integer.parseInt(s.value());
                    String child = s.name().substring(e.getKey().length() + 1);
                    if (i < vals.size() && isSlotOf(app, e.getKey(), child)) slots.add(new String[]{child, vals.get(i)});
                }
            e.getValue().forEach((c, id) -> { if (slots.stream().noneMatch(s -> s[0].equals(c))) slots.add(new String[]{c, id}); });
            slots.sort(Comparator.comparingLong(s -> Long.decode(s[1])));
            // Replacing an existing key keeps its place in the LinkedHashMap; restored index
            // symbols that are new are appended at the end.
            app.put("styleable/" + e.getKey(), new Sym("int[]", "styleable", e.getKey(),
                    "{ " + slots.stream().map(s -> s[1]).collect(Collectors.joining(", ")) + " }"));
            for (int i = 0; i < slots.size(); i++)
                app.put("styleable/" + e.getKey() + "_" + slots.get(i)[0], new Sym("int", "styleable", e.getKey() + "_" + slots.get(i)[0], String.valueOf(i)));
        }
        // The app's R is written with final fields; the library copies below are written without
        // final.
        writeRClass(rOut, appPkg, app.values(), true);
        // every library package gets the symbols its R.txt names, with the app's ids
        List<String> missing = new ArrayList<>();
        // A TreeMap, so library R classes are written in package order. Libraries sharing a
        // package merge into one map, and a later library's entry replaces an earlier one with the
        // same type/name.
        Map<String, LinkedHashMap<String, Sym>> byPkg = new TreeMap<>();
        for (String[] lib : libs) {
            Path lr = Path.of(lib[0], "R.txt"), lm = Path.of(lib[0], "AndroidManifest.xml");
            // A library is skipped when its R.txt is missing or empty or it has no manifest. Its
            // package is also skipped when it equals the app's, whose R already holds every
            // symbol.
            if (!Files.exists(lr) || Files.size(lr) == 0 || !Files.exists(lm)) continue;
            String pkg = manifestPackage(lm);
            if (pkg.equals(appPkg)) continue;
            LinkedHashMap<String, Sym> syms = byPkg.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
            for (Sym s : readRTxt(lr).values()) {
                Sym v = app.get(s.type() + "/" + s.name());
                // A symbol aapt did not produce gets 0, or "{ }" for arrays, and is listed in
                // R-missing.txt as "package type/name".
                if (v == null) {
                    missing.add(pkg + " " + s.type() + "/" + s.name());
                    v = new Sym(s.javaType(), s.type(), s.name(), s.javaType().equals("int[]") ? "{ }" : "0");
                }
                syms.put(s.type() + "/" + s.name(), v);
            }
        }
        for (var e : byPkg.entrySet()) writeRClass(rOut, e.getKey(), e.getValue().values(), false);
        Files.write(out.resolve("R-missing.txt"), missing);
        System.out.println("R: " + appPkg + " + " + byPkg.size() + " library packages; " + missing.size() + " symbols missing (R-missing.txt)");
    }

    static boolean isSlotOf(Map<String, Sym> app, String styleable, String child) {
        // "Foo_Bar_baz" may be a slot of styleable "Foo_Bar" rather than "Foo": the longest styleable name wins
        String full = styleable + "_" + child;
        // Checks whether a longer styleable claims this symbol. With styleables Foo and Foo_Bar,
        // the symbol Foo_Bar_baz tested for Foo finds the int[] Foo_Bar at the underscore before
        // baz, so it is not Foo's slot. The loop stops before the underscore right after Foo.
        for (int i = full.length() - 1; i > styleable.length(); i--)
            if (full.charAt(i) == '_' && app.containsKey("styleable/" + full.substring(0, i)) && app.get("styleable/" + full.substring(0, i)).javaType().equals("int[]"))
                return false;
        return true;
    }

    static void writeRClass(Path rOut, String pkg, Collection<Sym> syms, boolean fin) throws IOException {
        // Nested classes come out in type-name order; within a type, symbols keep the order they
        // were given.
        Map<String, List<Sym>> byType = new TreeMap<>();
        for (Sym s : syms) byType.computeIfAbsent(s.type(), k -> new ArrayList<>()).add(s);
        StringBuilder sb = new StringBuilder("/* Written by tools/AndroidBuild.java from aapt's R.txt. */\npackage " + pkg + ";\n\npublic final class R {\n");
        String mod = fin ? "public static final " : "public static ";
        for (var e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (Sym s : e.getValue())
                sb.append("    ").append(mod).append(s.javaType()).append(' ').append(s.name()).append(" = ")
                        .append(s.javaType().equals("int[]") ? "{" + s.value().replace("{", "").replace("}", "") + "}" : s.value()).append(";\n");
            sb.append("  }\n");
        }
        sb.append("}\n");
        // Written as rOut/<package path>/R.java, replacing any earlier file.
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void writeTestConfig(Path out, Path dir, String pkg) throws IOException {
        Path f = dir.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // Absolute paths are written, so the file stays valid wherever tests are run from. The
        // keys are the ones Robolectric reads for merged manifest, resource APK, assets and
        // package.
        Files.writeString(f, "android_merged_manifest=" + out.toAbsolutePath().resolve("AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + out.toAbsolutePath().resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + out.toAbsolutePath().resolve("assets") + "\n"
                + "android_custom_package=" + pkg + "\n");
    }
}

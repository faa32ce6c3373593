#!/usr/bin/env python3
"""Resolve android-deps/libs.txt into a flat closure (closure.lock) and the generated
<dependencies> blocks of android-deps/pom.xml (main) and android-test-deps/pom.xml (test).

Maven cannot follow Gradle-written POMs of AARs (no <type>aar</type>, exact ranges), so this
walks the POMs itself: the highest requested version wins, exact ranges are honoured, Gradle's
dependencyManagement entries only raise versions already in the graph. Run it by hand after
editing libs.txt; the build itself only reads the lock and the poms.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
REPO = os.path.expanduser(os.environ.get("M2_REPO", "~/.m2/repository"))
NS = "{http://maven.apache.org/POM/4.0.0}"


def pom_path(g, a, v):
    return os.path.join(REPO, *g.split("."), a, v, f"{a}-{v}.pom")


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = "".join(
        f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
        f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
        f"</exclusion></exclusions></dependency>" for g, a, v in gavs)
    with tempfile.TemporaryDirectory() as d:
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
                    "<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>"
                    f"<dependencies>{deps}</dependencies></project>")
        subprocess.run(["mvn", "-q", "-B", "-ntp", "-f", os.path.join(d, "pom.xml"), "dependency:resolve",
                        "-Dmdep.silent=true"], check=False)
    for x in gavs:
        if not os.path.exists(pom_path(*x)):
            print("warning: no POM for %s:%s:%s" % x, file=sys.stderr)


def vkey(v):
    parts = []
    for p in re.split(r"[.\-]", v):
        if p.isdigit():
            parts.append((2, int(p), ""))
        else:
            order = {"alpha": -4, "a": -4, "beta": -3, "b": -3, "rc": -2, "cr": -2, "snapshot": -1}
            m = re.match(r"([a-zA-Z]+)(\d*)", p)
            if m and m.group(1).lower() in order:
                parts.append((0, order[m.group(1).lower()], int(m.group(2) or 0)))
            else:
                parts.append((1, 0, p))
    return parts


def newer(a, b):
    return b is None or vkey(a) > vkey(b)


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        k = (g, a, v)
        if k not in cls.cache:
            fetch([k])
            cls.cache[k] = Pom(g, a, v) if os.path.exists(pom_path(g, a, v)) else None
        return cls.cache[k]

    def __init__(self, g, a, v):
        root = ET.parse(pom_path(g, a, v)).getroot()
        t = lambda e, n: (e.findtext(NS + n) or "").strip()
        self.packaging = t(root, "packaging") or "jar"
        self.props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
        self.managed = {}
        parent = root.find(NS + "parent")
        if parent is not None:
            pp = Pom.get(t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version"))
            if pp:
                self.props.update({k: val for k, val in pp.props.items() if not k.startswith("project.")})
                self.managed.update(pp.managed)
            self.props["project.parent.version"] = t(parent, "version")
        for p in root.findall(NS + "properties/*"):
            self.props[p.tag.replace(NS, "")] = (p.text or "").strip()
        for d in root.findall(NS + "dependencyManagement/" + NS + "dependencies/" + NS + "dependency"):
            if t(d, "scope") == "import":
                continue
            self.managed[(self.sub(t(d, "groupId")), self.sub(t(d, "artifactId")))] = self.sub(t(d, "version"))
        self.deps = []
        for d in root.findall(NS + "dependencies/" + NS + "dependency"):
            if t(d, "scope") in ("test", "provided", "system") or t(d, "optional") == "true":
                continue
            dg, da = self.sub(t(d, "groupId")), self.sub(t(d, "artifactId"))
            dv = self.sub(t(d, "version")) or self.managed.get((dg, da), "")
            self.deps.append((dg, da, dv))
        self.constraints = [(g2, a2, v2) for (g2, a2), v2 in self.managed.items() if v2]
        self.kmp_root = any(dg == g and da in (a + "-android", a + "-jvm") for dg, da, _ in self.deps)

    def sub(self, s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s


def plain(v):
    m = re.match(r"^\[([^,\]]+)(,\s*\1)?\]$", v)
    if m:
        return m.group(1), True
    m = re.match(r"^[\[(]([^,]*),", v)
    if m:
        return m.group(1) or None, False
    return v, False


def main():
    roots, force, exclude = [], {}, set()
    for line in open(os.path.join(ROOT, "android-deps", "libs.txt")):
        line = line.split("#")[0].strip()
        if not line:
            continue
        kind, coord = line.split()
        parts = coord.split(":")
        if kind == "exclude":
            exclude.add(tuple(parts[:2]))
        elif kind == "force":
            force[tuple(parts[:2])] = parts[2]
        else:
            roots.append((kind, parts[0], parts[1], parts[2]))
    fetch([(g, a, v) for _, g, a, v in roots])
    chosen = {}
    for _, g, a, v in roots:
        if newer(v, chosen.get((g, a))):
            chosen[(g, a)] = v
    chosen.update({k: v for k, v in force.items() if k in chosen})
    while True:
        changed = False
        order, scope, seen = [], {}, set()

        def walk(ga, sc):
            nonlocal changed
            if ga in exclude:
                return
            if ga in seen:
                if sc == "main":
                    scope[ga] = "main"
                    if ga not in walked_main:
                        walked_main.add(ga)
                        for d in deps_of(ga):
                            walk(d, "main")
                return
            seen.add(ga)
            scope[ga] = sc
            if sc == "main":
                walked_main.add(ga)
            for d in deps_of(ga):
                walk(d, sc)
            order.append(ga)

        def deps_of(ga):
            nonlocal changed
            pom = Pom.get(ga[0], ga[1], chosen[ga])
            if not pom:
                return []
            out = []
            for dg, da, dv in pom.deps:
                k = (dg, da)
                if k in exclude or not dv:
                    continue
                v, exact = plain(dv)
                if v is None:
                    continue
                if k in force:
                    v = force[k]
                if k not in chosen or (exact and vkey(v) > vkey(chosen[k])) or newer(v, chosen[k]):
                    if k not in chosen or newer(v, chosen[k]):
                        chosen[k] = v
                        changed = True
                out.append(k)
            return out

        walked_main = set()
        for kind, g, a, _ in roots:
            walk((g, a), kind)
        for ga in list(seen):
            pom = Pom.get(ga[0], ga[1], chosen[ga])
            for cg, ca, cv in (pom.constraints if pom and pom.packaging != "pom" else []):
                v, _ = plain(cv)
                if (cg, ca) in seen and (cg, ca) not in force and v and newer(v, chosen[(cg, ca)]):
                    chosen[(cg, ca)] = v
                    changed = True
        if not changed:
            break
    lines, blocks = [], {"main": [], "test": []}
    for ga in reversed(order):
        v = chosen[ga]
        pom = Pom.get(ga[0], ga[1], v)
        typ = "none" if (pom is None or pom.kmp_root or pom.packaging == "pom") else (
            "aar" if pom.packaging == "aar" else "jar")
        lines.append(f"{scope[ga]} {typ} {ga[0]}:{ga[1]}:{v}")
        if typ != "none":
            blocks[scope[ga]].append(
                f"    <dependency><groupId>{ga[0]}</groupId><artifactId>{ga[1]}</artifactId>"
                f"<version>{v}</version>" + ("<type>aar</type>" if typ == "aar" else "") +
                "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion>"
                "</exclusions></dependency>")
    with open(os.path.join(ROOT, "android-deps", "closure.lock"), "w") as f:
        f.write("# generated by tools/aar_closure.py from libs.txt: scope type group:artifact:version\n")
        f.write("\n".join(lines) + "\n")
    for mod, sc in (("android-deps", "main"), ("android-test-deps", "test")):
        p = os.path.join(ROOT, mod, "pom.xml")
        text = open(p).read()
        text = re.sub(r"(<!-- BEGIN GENERATED -->\n).*?(\s*<!-- END GENERATED -->)",
                      lambda m: m.group(1) + "\n".join(blocks[sc]) + m.group(2), text, flags=re.S)
        open(p, "w").write(text)
    print("closure: %d modules (%d main aar, %d main jar, %d test)" % (
        len(lines), sum(1 for l in lines if l.startswith("main aar")),
        sum(1 for l in lines if l.startswith("main jar")), sum(1 for l in lines if l.startswith("test"))))


if __name__ == "__main__":
    main()

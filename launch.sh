#!/usr/bin/env bash
# The start command: runs the manifest's launcher under Robolectric (src/test/java/launch/LaunchApp.kt), printing
# each screen's text, and on x86_64 writing app/target/screenshots/<Activity>.png (NATIVE graphics exist only there).
set -eu
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq --no-install-recommends aapt android-framework-res >/dev/null
fi
mode=()
[ "$(uname -m)" = x86_64 ] && mode=(-Drobolectric.graphicsMode=NATIVE)
mvn -B -ntp -q test -pl app -am -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsurefire.useFile=false "${mode[@]}" "$@"

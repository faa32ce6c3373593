#!/usr/bin/env bash
# The one command: installs Debian's aapt and framework-res when missing, then builds and runs the tests.
set -eu
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq && apt-get install -y -qq --no-install-recommends aapt android-framework-res >/dev/null
fi
exec mvn -B -ntp verify "$@"

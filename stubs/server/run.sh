#!/usr/bin/env bash
# Stand-in for the app's backend (test and development use only): compiles it and runs it on 127.0.0.1.
# Usage: bash stubs/server/run.sh [port]   (default 8480; Ctrl-C stops it)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
jar="$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar"
[ -f "$jar" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1
out=$(mktemp -d)
javac -d "$out" -cp "$jar" $(find "$here/standin" -name '*.java')
exec java -Dstandin.data="$here/data.json" -cp "$out:$jar" standin.server.StandInServer "${1:-8480}"

#!/usr/bin/env bash
# Starts the program: the stubs/ portal stand-in, then the launcher activity under Robolectric (Start.java).
set -euo pipefail
cd "$(dirname "$0")"
port=${PORTAL_PORT:-8765}
python3 stubs/portal.py "$port" &
trap "kill $!" EXIT
sleep 1
mvn -B -q test -Dtest=Start -Dportal.port="$port"

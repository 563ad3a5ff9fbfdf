#!/bin/sh
# Starts the main window from the project root with the stand-ins of stubs/ in place:
# the wamp folder (SystemDrive), the browsers (ProgramFiles), notepad.exe (PATH), the version page (proxy).
cd "$(dirname "$0")/.." || exit 1
mysql -u root < stubs/shs.sql 2>/dev/null
python3 stubs/version_server.py 8765 1.0.1 & srv=$!
mvn -q compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt >/dev/null
SystemDrive="$PWD/stubs" ProgramFiles="$PWD/stubs/Program Files" PATH="$PWD/stubs/bin:$PATH" \
  java -Dhttp.proxyHost=localhost -Dhttp.proxyPort=8765 -cp "target/classes:$(cat target/cp.txt)" "${1:-bernard.web.ZFenetre}"
kill $srv

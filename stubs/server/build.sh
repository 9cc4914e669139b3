#!/bin/bash
# Builds the stand-in backend (stubs/server) into OUTDIR: classes, TLS key (tls.p12), its trust store (trust.p12), hosts file.
set -e
out=${1:-target/server}
src=$(cd "$(dirname "$0")" && pwd)/src
hosts="localhost api.service.example api.app.example api.server.example api.video-host.example api.media.example api.videohost.example media.example ipinfo.io"
mkdir -p "$out/classes"
if [ ! -f "$out/classes/.built" ] || [ -n "$(find "$src" -newer "$out/classes/.built" -name '*.java')" ]; then
    javac -encoding UTF-8 -d "$out/classes" $(find "$src" -name '*.java')
    touch "$out/classes/.built"
fi
if [ ! -f "$out/tls.p12" ] || [ ! -f "$out/trust.p12" ]; then
    rm -f "$out/tls.p12" "$out/trust.p12"
    san=$(printf 'dns:%s,' $hosts)ip:127.0.0.1
    keytool -genkeypair -keystore "$out/tls.p12" -storetype PKCS12 -storepass changeit -alias server -keyalg RSA \
        -keysize 2048 -validity 3650 -dname CN=api.service.example -ext "san=$san"
    keytool -exportcert -keystore "$out/tls.p12" -storepass changeit -alias server -rfc -file "$out/server.pem"
    keytool -importcert -noprompt -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit -alias server \
        -file "$out/server.pem"
fi
for h in $hosts; do echo "127.0.0.1 $h"; done > "$out/hosts"

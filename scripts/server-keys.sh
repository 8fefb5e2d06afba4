#!/bin/sh
# Build step (run from scripts/android-res.sh): makes, with keytool, the key store of the backend stand-in
# (stubs/server, a self-signed certificate naming every host of stubs/hosts) and the trust store that holds
# that certificate (the JVM's -Djavax.net.ssl.trustStore). $1: the build directory. Store password: changeit.
set -e
cd "$(dirname "$0")/.."
D=${1:-target}/server
[ -f $D/trust.p12 ] && [ $D/trust.p12 -nt stubs/hosts ] && exit 0
mkdir -p $D
rm -f $D/server.p12 $D/trust.p12 $D/server.crt
SAN=$(awk '!/^#/ && NF >= 2 {printf "%sdns:%s", (n++ ? "," : ""), $2}' stubs/hosts)
keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=school backend stand-in" \
    -ext "SAN=$SAN" -keystore $D/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
keytool -exportcert -rfc -alias server -keystore $D/server.p12 -storepass changeit -file $D/server.crt
keytool -importcert -noprompt -alias school-stand-in -file $D/server.crt -keystore $D/trust.p12 \
    -storetype PKCS12 -storepass changeit

#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# maven-dependency-plugin copied to target/aar, puts their classes into target/classes and
# makes R for the app and every AAR package with Debian's aapt. $1: the build directory.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}
mkdir -p $T/aar-x $T/classes $T/generated-sources/r
RES=""
PKGS="com.melrimex.en:org.torbevo.audio:org.torbevo.imagepicker"
for a in $T/aar/*.aar; do
    n=$(basename "$a" .aar)
    d=$T/aar-x/$n
    if [ ! -d "$d" ] || [ "$a" -nt "$d" ]; then
        rm -rf "$d"
        unzip -qo "$a" -d "$d"
        # aapt v1 refuses <id name="x"/> in values.xml
        if [ -f "$d/res/values/values.xml" ]; then
            sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
        fi
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$j" ] && unzip -qo "$j" -d $T/classes
    done
    if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
        RES="$RES -S $d/res"
        PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    fi
done
ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -S src/main/res $RES \
    $ASSETS --extra-packages "$PKGS" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_

# Robolectric reads the manifest, resources and assets made here
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$(cd $T && pwd)/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.melrimex.teacher
PROPS
sh scripts/server-keys.sh "$T"

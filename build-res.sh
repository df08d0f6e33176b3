#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that maven-dependency-plugin copied into
# target/aar, links the app's and the AARs' resources with Debian's aapt into R classes and
# target/resources.ap_, and writes the test_config.properties by which Robolectric finds them.
set -euo pipefail
cd "$(dirname "$0")"
fw=$1
t=target
rm -rf $t/aar-res
mkdir -p $t/aar-res $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
pkgs=()
for aar in $t/aar/main/*/*.aar; do
    d=$t/aar-res/$(basename "$aar" .aar)
    unzip -qo "$aar" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
        # Debian's aapt (v1) does not take the <id name="x"/> form.
        find "$d/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$d/res")
    fi
done
# AARs that only the tests use (androidx.test:monitor, which Robolectric brings).
for aar in $t/aar/test/*/*.aar; do
    n=$(basename "$aar" .aar)
    [ -d "$t/aar-res/$n" ] && continue
    unzip -qo "$aar" classes.jar -d "$t/aar-res/$n"
    unzip -qo "$t/aar-res/$n/classes.jar" -d $t/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I "$fw" -J $t/generated-sources/r -F $t/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
rm -rf $t/aar

#!/usr/bin/env bash
# Android build steps that Maven has no plugin for: puts the classes of the AAR libraries on the
# class path (target/classes, target/test-classes), links the one res tree with the AARs' resources
# by Debian's aapt into R classes and the resource apk that Robolectric loads, and writes BuildConfig.
# Usage: android.sh DEBUG FRAMEWORK_RES_APK (run from the project root by Maven's initialize phase)
set -euo pipefail
debug=$1
framework=$2
t=target
gen=$t/generated-sources/android
rm -rf "$gen" $t/aar-res
mkdir -p "$gen" $t/aar-res $t/classes $t/test-classes/com/android/tools

unpack() { # AAR, classes dir, whether its resources are linked
    local aar=$1 classes=$2 with_res=$3 name
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' -d "$t/aar-res/$name" 2>/dev/null || true
    for jar in "$t/aar-res/$name"/classes.jar "$t/aar-res/$name"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$classes"
    done
    if $with_res && unzip -l "$aar" 'res/*' >/dev/null 2>&1; then
        unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$t/aar-res/$name"
        # aapt takes ids only in the <item type="id"> form
        find "$t/aar-res/$name/res" -name '*.xml' -path '*values*' \
            -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
        res_dirs+=(-S "$t/aar-res/$name/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar-res/$name/AndroidManifest.xml" | head -1)")
    fi
}

res_dirs=(); packages=(cz.jalmevel.et_kutils)
for aar in $t/aars/main/*.aar; do unpack "$aar" $t/classes true; done
for aar in $t/aars/test/*.aar; do unpack "$aar" $t/test-classes false; done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F $t/resources.ap_

mkdir -p "$gen/cz/jalmevel/eculturepisek"
cat > "$gen/cz/jalmevel/eculturepisek/BuildConfig.java" <<JAVA
package cz.jalmevel.eculturepisek;

public final class BuildConfig {
    public static final boolean DEBUG = $debug;
    public static final String APPLICATION_ID = "cz.jalmevel.eculturepisek";
}
JAVA

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=cz.jalmevel.eculturepisek
PROPS

#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes in target/classes and
# makes R and the resource package with Debian's aapt, then points Robolectric at that package.
set -euo pipefail
t=target
res=(-S src/main/res)
pkgs=()
mkdir -p $t/classes/com/android/tools $t/generated-sources/r
for aar in $t/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d"
    unzip -q "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $t/classes; fi
    done
    if [ -d "$d/res" ]; then
        # Debian's aapt rejects <id name=".."/>.
        { grep -rl '<id name=' "$d/res" || true; } | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
cat > $t/classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.torritec.developer.statusapp
END

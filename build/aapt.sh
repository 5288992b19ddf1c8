#!/usr/bin/env bash
# Runs in generate-sources: unpacks every AAR copied to target/aars, puts its classes on the class path (target/classes),
# then one aapt run makes R for the app and each AAR package, and the resources file that
# Robolectric reads (named in test_config.properties).
set -euo pipefail
base=$1
target=$2
aars=$target/aars
rdir=$target/generated-sources/r
mkdir -p "$target/classes" "$rdir" "$target/test-classes/com/android/tools" "$target/assets"

res=()
packages=(com.otaliastudios.cameraview)
for aar in "$aars"/*.aar; do
    dir=${aar%.aar}/
    rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"classes.jar "$dir"libs/*.jar; do
        [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar" && rm -rf META-INF)
    done
    [ -d "$dir"res ] && res+=(-S "$dir"res)
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n 1)")
done

aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$rdir" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.garvabex.secretvideorecorderhd
PROPS

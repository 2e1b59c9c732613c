#!/usr/bin/env bash
# Android resource step of the Maven build (viewapp module, generate-sources phase).
#   1. every AAR in target/dependencies.txt is unpacked under target/aar/; its classes.jar and libs/*.jar
#      go to target/classes (androidx.test ones to target/test-classes), so they are on the compile and test class path;
#   2. Debian's aapt packages src/main/res with the AARs' res into target/resources.ap_ and writes R.java for
#      com.obleza.norsarix, com.obleza.Norsarix and every library package (target/generated-sources/r);
#   3. Robolectric finds the manifest, the resource APK and the assets through com/android/tools/test_config.properties.
# Usage: aapt.sh ROOT_DIR TARGET_DIR
set -euo pipefail
root=$1 target=$2
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
# androidx.loader.R: CustomizableNotificationBuilder reads the app ids through it (transitive R classes)
res_args=() packages=(com.obleza.Norsarix androidx.loader)
for dep in $(tr ':' '\n' < "$target/dependencies.txt"); do
  case "$dep" in *.aar) ;; *) continue ;; esac
  name=$(basename "$dep" .aar) dir="$target/aar/$name"
  out="$target/classes"; case "$dep" in */androidx/test/*) out="$target/test-classes" ;; esac
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    (cd "$dir" && jar xf "$dep")
    # aapt 1 knows ids only as <item type="id">, not the newer <id name=".."/> tag
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' {} +
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && (cd "$out" && jar xf "$j" && rm -rf META-INF/MANIFEST.MF)
    done
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

manifest="$root/src/main/AndroidManifest.xml" assets="$root/src/main/assets"
asset_args=(); [ -d "$assets" ] && asset_args=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$root/src/main/res" "${res_args[@]}" "${asset_args[@]}" -I "$framework" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_merged_assets=$assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.obleza.norsarix
PROPS

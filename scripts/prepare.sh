#!/usr/bin/env bash
# Runs at Maven's generate-sources (pom.xml): chooses the sources to build, unpacks the AARs
# and makes R and the resource apk with Debian's aapt.
#   target/build-src            src/main/java less the files named in build-list.txt
#   target/classes              each AAR's classes.jar (and libs/*.jar), so that they are on every class path
#   target/test-classes         the classes of the test-only AARs (androidx.test, which Robolectric uses)
#   target/generated-sources/r  R of the app and of each AAR package
#   target/assets               the app's and the AARs' assets
#   target/resources.ap_        the resource apk that Robolectric's binary resource mode reads
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p "$T/classes" "$T/aar" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# 1. Sources: everything under src/main/java that build-list.txt does not name.
rm -rf "$T/build-src" && mkdir -p "$T/build-src"
(cd src/main/java && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$T/all-sources.txt"
sed -n 's|^src/main/java/\([^ #]*\).*|\1|p' build-list.txt | sort > "$T/left-out.txt"
comm -23 "$T/all-sources.txt" "$T/left-out.txt" > "$T/built-sources.txt"
tar -C src/main/java -cf - -T "$T/built-sources.txt" | tar -C "$T/build-src" -xf -

# 2. AARs: classes onto the class path, resources and package names for aapt.
res_args=()
packages=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$T/classes"; fi
    for jar in "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
    done
    # This aapt wants <item type="id" name="x"/> where AARs write <id name="x"/>, and finds an
    # id that a layout names before the view that declares it only as @+id, and takes no format
    # on a platform attribute that a styleable names again.
    if [ -d "$dir/res" ]; then
      { grep -rl 'format="[^"]*" name="android:' "$dir/res" || true; } | xargs -r sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
      { grep -rl '<id name=' "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)">([^<]*)</id>#<item type="id" name="\1">\2</item>#g'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
done

for aar in "$T"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$T/test-aar.jar"
  unzip -q -o "$T/test-aar.jar" -d "$T/test-classes"
done

# 3. Assets: the app's and each AAR's, merged as the Android build does (ThreeTenABP's time-zone data).
rm -rf "$T/assets" && mkdir -p "$T/assets"
for dir in "$T"/aar/*/; do if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$T/assets/"; fi; done
if [ -d src/main/assets ]; then cp -r src/main/assets/. "$T/assets/"; fi

# 4. R and the resource apk.
extra=$(IFS=:; echo "${packages[*]:-}")
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$T/assets" \
  -I /usr/share/android-framework-res/framework-res.apk \
  ${extra:+--extra-packages "$extra"}

# 5. Robolectric's binary resource mode reads this from the test class path.
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/$T/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.jalbedor.keyboard
PROPS

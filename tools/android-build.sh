#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run by the pom in generate-sources:
#  1. target/build-src: src/main/java less the patterns in the excluded-sources file, plus stubs/;
#  2. each AAR (copied to target/aar-files by the pom, unpacked to target/aar): its classes (classes.jar, libs/*.jar) into target/classes,
#     so that they lie on the compile and test class path;
#  3. aapt: R.java for the app and every AAR package, and target/app.ap_ for Robolectric;
#  4. target/test-classes/com/android/tools/test_config.properties, which points Robolectric at them.
set -euo pipefail
excluded=${1:-excluded-sources.txt}
top=$(pwd)
out=$top/target
fw=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$fw" ] || { echo "android-build: needs aapt and $fw (apt-get install -y aapt android-framework-res)" >&2; exit 1; }

# 1. sources
rm -rf "$out/build-src" "$out/kt-classes"; mkdir -p "$out/build-src" "$out/classes"
pats=$(mktemp)
grep -v '^\s*\(#.*\)\?$' "$excluded" 2>/dev/null | sed 's/\s*$//' > "$pats" || true
(cd src/main/java && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort) |
while IFS= read -r f; do
  skip=0
  while IFS= read -r p; do
    [[ $p == */ ]] && [[ $f == "$p"* ]] && { skip=1; break; }
    [[ $f == "$p" ]] && { skip=1; break; }
  done < "$pats"
  if [ $skip = 0 ]; then printf '%s\n' "$f"; fi
done > "$out/included-sources.txt"
(cd src/main/java && tar cf - -T "$out/included-sources.txt") | (cd "$out/build-src" && tar xf -)
if [ -d stubs ]; then cp -r stubs/. "$out/build-src/"; fi
rm -f "$pats"

# 2. AAR classes, 3. resources
res_args=(); pkgs=()
# R classes of the ad mediation modules, which the code imports under their own packages
pkgs+=(com.tornetra.admoblibrary com.tornetra.fblibrary com.tornetra.mediation)
rm -rf "$out/aar-res"; mkdir -p "$out/aar-res"
for a in "$out"/aar-files/*.aar; do
  name=$(basename "$a" .aar); d="$out/aar/$name"
  [ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && unzip -qo "$a"); }
  stamp="$out/classes/.aar-$name"
  if [ ! -f "$stamp" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then (cd "$out/classes" && unzip -qo "$j"); fi
    done
    touch "$stamp"
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$out/aar-res/$name"
    # aapt v1 reads neither <id name=".."/> in values nor a format on a redeclared android: attr
    find "$out/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?\s*/>#<attr name="\2"/>#g' {} +
    res_args+=(-S "$out/aar-res/$name")
  fi
done
# aapt v1 wants an id declared before a layout refers to it by @id: declare every @+id once
mkdir -p "$out/aar-res/ids/values"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { grep -rhoE --include='*.xml' '@\+id/[A-Za-z0-9_]+' src/main/res "$out"/aar-res || true; } | sort -u |
    sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > "$out/aar-res/ids/values/ids.xml"
res_args+=(-S "$out/aar-res/ids")
gen="$out/build-src"
# R classes of the SDK modules that the code imports under their own package
pkgs+=(com.cloud.hisavana.sdk)
extra=$(IFS=:; echo "${pkgs[*]:-}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$fw" -J "$gen" -F "$out/app.ap_" "${assets[@]}" ${extra:+--extra-packages "$extra"}

# 4. Robolectric's view of the app
app_pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
mkdir -p "$out/test-classes/com/android/tools"
{
  echo "android_resource_apk=$out/app.ap_"
  echo "android_merged_manifest=$top/src/main/AndroidManifest.xml"
  echo "android_custom_package=$app_pkg"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$top/src/main/assets"; fi
} > "$out/test-classes/com/android/tools/test_config.properties"
echo "android-build: $(wc -l < "$out/included-sources.txt") sources, ${#res_args[@]} res args, R for $app_pkg + ${#pkgs[@]} packages"

#!/usr/bin/env bash
# Android resources without the SDK: unpack AARs, merge their res/, run Debian's aapt v1.
# Run by exec-maven-plugin in generate-sources, from the project dir, after
# maven-dependency-plugin wrote target/aar-main.txt (compile+runtime AARs) and
# target/aar-all.txt (those plus test AARs).
# usage: android-res.sh PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
PKG=$1 FW=$2
T=target W=target/aar GEN=target/generated-sources/r
rm -rf "$W" "$GEN"; mkdir -p "$W/res" "$GEN" "$T/classes" "$T/test-classes"

# 1. AAR classes: classes.jar (+ libs/*.jar) -> target/classes, or target/test-classes for test-only AARs
resdirs=(); pkgs=(); rrefs=$W/r-refs.txt; : > "$rrefs"
for aar in $(tr ':' ' ' < $T/aar-all.txt); do
  name=$(basename "$aar" .aar); d=$W/$name
  unzip -qo "$aar" -d "$d"
  if grep -qxF "$aar" <(tr ':' '\n' < $T/aar-main.txt); then out=$T/classes; else out=$T/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -qo "$j" -d "$out"
    unzip -p "$j" '*.class' | grep -aoE '[a-z][a-z0-9_/]*/R\$[a-z]+' | sed 's#/R\$.*##; s#/#.#g' >> "$rrefs" || true
  done
  rm -rf "$out/META-INF/MANIFEST.MF" "$out/META-INF/versions" "$out/module-info.class"
  [ "$out" = "$T/classes" ] || continue
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p;T;q' "$d/AndroidManifest.xml")")
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then cp -r "$d/res" "$W/res/$name"; resdirs+=("$W/res/$name"); fi
done
# an R class for every AAR package whose R some library bytecode reads (aapt --extra-packages),
# and for every package whose R our sources read (imported, or used unqualified in its own package)
srcs=(src/main/java); [ -d stubs/lib ] && srcs+=(stubs/lib)
{ echo me.hgj.mvvmhelper; echo com.kunminx.linkage
  grep -rhoE '^import [a-z][A-Za-z0-9_.]*\.R;?$' "${srcs[@]}" | sed 's/^import //; s/\.R;*$//'
  grep -rlE '(^|[^.A-Za-z0-9_])R\.[a-z]+\.' "${srcs[@]}" | xargs -r grep -LE '^import .*\.R;?$' \
    | xargs -r sed -n 's/^package \([A-Za-z0-9_.]*\).*/\1/p'
  grep -rhoE '[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R\.[a-z]+\.' "${srcs[@]}" | sed 's/\.R\..*//'
  sort -u "$rrefs" | grep -xF -f <(printf '%s\n' "${pkgs[@]}")
} | sort -u | grep -vxE "$PKG|android" > $W/extra.txt || true
extra=$(paste -sd: $W/extra.txt)

# 2. make library res digestible for aapt v1 linked against the API-29 framework
sed -n 's#^ *spec resource 0x0101[0-9a-f]* android:attr/\([A-Za-z0-9_]*\): flags=0x40000000#\1#p' \
  <(aapt dump resources "$FW") | sort -u > $W/fw-attrs.txt
if [ ${#resdirs[@]} -gt 0 ]; then
  # android: attributes newer than API 29 (android:lStar, androidx.core 1.7+)
  grep -rhoE '(name="android:| android:|\?android:(attr/)?)[A-Za-z0-9_]+' "${resdirs[@]}" | sed -E 's/.*android:(attr\/)?//' \
    | sort -u | comm -23 - $W/fw-attrs.txt | grep -vx attr > $W/new-attrs.txt || true
  {
    # aapt2 <macro>s (material 1.9, 1.12): inline the value wherever @macro/name is used
    grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "${resdirs[@]}" \
      | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|>@macro/\1<|>\2<|g#' || true
    echo '/<macro name=/d'
    echo 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g'                       # aapt2 shorthand
    echo 's#<dimen name="\([^"]*\)">\([-0-9.]*%p*\)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    echo 's#<attr format="[^"]*" name="android:#<attr name="android:#g'                  # no format on framework attrs
    echo 's#<attr name="\(android:[^"]*\)" format="[^"]*"#<attr name="\1"#g'
    while read -r a; do   # keep R.styleable.X_android_<a> (library code reads it) as a private attr; drop other uses
      echo "s#<attr name=\"android:$a\"/>#<attr name=\"android_$a\" format=\"float|integer|reference|color|dimension|boolean|string\"/>#g"
      echo "/<item name=\"android:$a\">.*<\/item>/d"
      echo "s# android:$a=\"[^\"]*\"##g"
    done < $W/new-attrs.txt
  } > $W/fix.sed
  find "${resdirs[@]}" -name '*.xml' -print0 | xargs -0 sed -i -f $W/fix.sed
  # aapt v1 rejects an attr listed twice in one declare-styleable (constraintlayout's Transform)
  find "${resdirs[@]}" -path '*/values*' -name '*.xml' | while read -r f; do
    awk '/<declare-styleable/{delete seen} /<attr [^>]*name="[^"]*"[^>]*\/>/{match($0,/name="[^"]*"/); k=substr($0,RSTART,RLENGTH); if (k in seen) next; seen[k]=1} {print}' "$f" > $W/x && mv $W/x "$f"
  done
fi
# aapt v1 cannot resolve @id/x used above the @+id/x that creates it: declare such ids up front
declare_ids() {  # RESDIR OUTDIR
  local ids; ids=$(grep -rhoE '@\+id/[A-Za-z0-9_.]+' "$1" | sed 's#@+id/##' | sort -u || true)
  [ -n "$ids" ] || return 0
  mkdir -p "$2/values"
  { echo '<resources>'; sed 's#.*#  <item type="id" name="&"/>#' <<< "$ids"; echo '</resources>'; } > "$2/values/aapt1-ids.xml"
}
for r in "${resdirs[@]}"; do declare_ids "$r" "$r"; done
sargs=(); [ -d src/main/assets ] && sargs+=(-A src/main/assets)
if [ -d src/main/res ]; then declare_ids src/main/res $W/res/app-ids; sargs+=(-S src/main/res); fi

# 3. one aapt v1 run: app res first (wins), then each AAR in Maven's dependency order
[ -d $W/res/app-ids ] && sargs+=(-S $W/res/app-ids)
for r in "${resdirs[@]}"; do sargs+=(-S "$r"); done
# --max-res-version 29: skip values-v31, color-v31, ... (they name framework resources newer than API 29)
aapt package -f -m --auto-add-overlay --max-res-version 29 -M src/main/AndroidManifest.xml -I "$FW" "${sargs[@]}" \
  -J "$GEN" ${extra:+--extra-packages "$extra"} -F $T/resources.ap_

# 4. what Robolectric reads in binary resources mode
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$PKG
android_merged_assets=$PWD/src/main/assets
EOF
echo "aapt: ${#resdirs[@]} AAR res dirs, R for $PKG:${extra}"


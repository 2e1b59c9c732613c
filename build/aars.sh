#!/usr/bin/env bash
# Class path step of the compose module's build (generate-sources phase): every AAR in target/dependencies.txt is
# unpacked under target/aar/ and its classes.jar and libs/*.jar go to target/classes, so kotlinc and javac see them.
# No resources are packaged: the files this module compiles use no R.
# Usage: aars.sh TARGET_DIR
set -euo pipefail
target=$1
mkdir -p "$target/aar" "$target/classes"
for dep in $(tr ':' '\n' < "$target/dependencies.txt"); do
  case "$dep" in *.aar) ;; *) continue ;; esac
  dir="$target/aar/$(basename "$dep" .aar)"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$dep")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$target/classes" && jar xf "$j" && rm -f META-INF/MANIFEST.MF)
  done
  touch "$dir/.done"
done

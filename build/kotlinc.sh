#!/usr/bin/env bash
# Kotlin step of the compose module's build (process-sources phase, before javac): kotlinc (the embeddable compiler
# in target/kotlinc, with the Compose, serialization and parcelize compiler plugins) compiles the .kt files of
# SOURCE_DIR into target/classes, reading its .java files for their declarations; javac compiles those next.
# Usage: kotlinc.sh TARGET_DIR SOURCE_DIR
set -euo pipefail
target=$1 src=$2
cp="$target/classes:$(tr ':' '\n' < "$target/dependencies.txt" | grep -v '\.aar$' | paste -sd:)"
plugins=()
for p in kotlin-compose-compiler-plugin-embeddable kotlin-serialization-compiler-plugin-embeddable kotlin-parcelize-compiler; do
  plugins+=("-Xplugin=$target/kotlin-plugins/$p.jar")
done
java -Xmx2g -cp "$target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn "${plugins[@]}" -cp "$cp" -d "$target/classes" "$src"

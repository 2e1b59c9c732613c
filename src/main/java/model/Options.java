/*
 * Immutable set of flags and linked Options, built by a constructor that swaps in defaults chosen
 * by a bit mask. DEFAULT is built on top of a fully defaulted base instance.
 */
package model;

public final class Options {
   public static final Options DEFAULT;
   public final boolean allowRead;
   public final boolean allowWrite;
   public final boolean allowExec;
   public final boolean allowDelete;
   public final boolean allowAdmin;
   public final Options parent;
   public final boolean inherit;
   public final Options inheritedParent;
   public final Options fallback;
   public final boolean recursive;

   static {
      // Mask 1023 sets all ten bits: read and write true, exec, delete and admin false, parent,
      // inheritedParent and fallback null, inherit true, recursive false.
      Options base = new Options(false, false, false, false, false, null, false, null, null, 1023);
      // Mask 988 leaves bits 1, 2 and 0x20 clear, so read and write keep the passed false and
      // parent stays base; inheritedParent and fallback then copy base, inherit is true and
      // recursive false.
      DEFAULT = new Options(false, false, false, false, false, base, false, null, null, 988);
   }

   // Each bit of defaultMask replaces the matching argument with its default value.
   public Options(boolean allowRead, boolean allowWrite, boolean allowExec, boolean allowDelete, boolean allowAdmin, Options parent, boolean inherit, Options inheritedParent, Options fallback, int defaultMask) {
      if((defaultMask & 1) != 0) {
         allowRead = true;
      }
      if((defaultMask & 2) != 0) {
         allowWrite = true;
      }
      if((defaultMask & 4) != 0) {
         allowExec = false;
      }
      if((defaultMask & 8) != 0) {
         allowDelete = false;
      }
      if((defaultMask & 0x10) != 0) {
         allowAdmin = false;
      }
      if((defaultMask & 0x20) != 0) {
         parent = null;
      }
      boolean inheritValue = (defaultMask & 0x40) != 0 ? true : inherit;
      // Reads parent after the 0x20 step, so with 0x20 and 0x80 (or 0x100) both set the result is
      // null, not the passed parent.
      Options inheritedParentValue = (defaultMask & 0x80) != 0 ? parent : inheritedParent;
      Options fallbackValue = (defaultMask & 0x100) != 0 ? parent : fallback;
      // No argument feeds recursive: it is true only when bit 0x200 is clear.
      boolean recursiveValue = (defaultMask & 0x200) == 0;
      this.allowRead = allowRead;
      this.allowWrite = allowWrite;
      this.allowExec = allowExec;
      this.allowDelete = allowDelete;
      this.allowAdmin = allowAdmin;
      this.parent = parent;
      this.inherit = inheritValue;
      this.inheritedParent = inheritedParentValue;
      this.fallback = fallbackValue;
      this.recursive = recursiveValue;
   }
}

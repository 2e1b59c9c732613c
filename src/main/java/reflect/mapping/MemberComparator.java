/*
 * Comparator with two modes chosen at construction. Kind 0 orders java.lang.reflect.Method objects
 * by name using a null-tolerant compare. Any other kind orders DelegatingScope values using
 * DescriptorOrdering.
 */
package reflect.mapping;

import app.compose.util2.ComposeUtilsKt;

import app.regex.PatternMatcher;

import descriptors2.DelegatingScope;
import descriptors2.DescriptorOrdering;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class MemberComparator implements Comparator {
    public final int kind;

    public MemberComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComposeUtilsKt.compareNullable(((Method) obj).getName(), ((Method) obj2).getName());
            default:
                DelegatingScope descriptor1 = (DelegatingScope) obj;
                DelegatingScope descriptor2 = (DelegatingScope) obj2;
                PatternMatcher signaturePattern = DeclarationContainer.signaturePattern;
                Integer common = DescriptorOrdering.compare(descriptor1, descriptor2);
                // When DescriptorOrdering gives no answer, the two values are treated as equal.
                return common != null ? common.intValue() : 0;
        }
    }
}

/*
 * Reports "domain" from o and passes its int argument straight to s_2.
 */
package app.cookie;

import androidx.appcompat.widget.s_2;

public final class DomainAttribute extends s_2 {
    @Override
    public final String o() {
        return "domain";
    }

    public DomainAttribute(int i) {
        super(i);
    }
}

/*
 * Holds a money amount with a symbol and a preformatted string.
 */
package com.obleza.norsarix.core;

public class Monetary {
    /**
     * A float keeps about seven significant digits. Nothing here derives formatted from amount and
     * symbol, so all three are kept exactly as passed.
     */
    final float amount;
    final String symbol;
    final String formatted;
    public Monetary(float amount, String symbol, String formatted) {
        this.amount = amount;
        this.symbol = symbol;
        this.formatted = formatted;
    }
    public float getAmount() {
        return amount;
    }
    public String getFormatted() {
        return formatted;
    }
    public String getSymbol() {
        return symbol;
    }
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Monetary{");
        builder.append("amount=");
        builder.append(amount);
        builder.append(",symbol=");
        builder.append(symbol);
        builder.append(",formatted=");
        builder.append(formatted);
        builder.append("}");
        return builder.toString();
    }
}

/*
 * Adapts logging.Printer to Logging.log, passing level, category and message through unchanged.
 */
package com.obleza.norsarix.core.android;

import com.obleza.norsarix.core.Logging;

class LogPrinter implements logging.Printer{

    public LogPrinter()
    {

    }

    @Override
    public void print(int level, String category, String message) {
        Logging.log(level, category, message);
    }
}

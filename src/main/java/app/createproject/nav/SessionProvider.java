package app.createproject.nav;

import app.form2.FieldOption;

import app.handlers.NavHandler;

import app.navigation4.ResultHandle;

import java.util.List;

/**
 * Session that can be closed and can open result handles.
 */
public interface SessionProvider extends NavHandler {
    void close();
    /**
     * Opens a result handle for the given category choices, initial input and raw parameters.
     */
    ResultHandle openSession(FieldOption categoryChoices, String initialInput, List rawInputParams);
}

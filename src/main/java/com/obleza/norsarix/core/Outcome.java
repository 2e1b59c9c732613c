/*
 * Holds either a result or an error, never both. Every operation goes through map, which calls
 * exactly one of two handlers. withResult and withError return anonymous subclasses that each
 * capture one value. equals, hashCode, match, resultOr, errorOrNull and holdsResult are all built
 * on map, so a subclass needs nothing but map. Success and Failure are empty classes with one
 * shared instance each.
 */
package com.obleza.norsarix.core;

import java.util.Arrays;
import java.util.Objects;

public abstract class Outcome<Result, Error> {
    /**
     * Captures the error in an anonymous subclass. map ignores onResult and returns what onError
     * produces, and toString prints Outcome{error=..}.
     */
    public static <Result, Error> Outcome<Result, Error> withError(final Error error) {
        return new Outcome<Result, Error>() {
            @Override
            public <R> R map(MapHandler<R, Result> onResult, MapHandler<R, Error> onError) {
                return onError.apply(error);
            }

            @Override
            public String toString() {
                return "Outcome{" +
                        "error=" + error +
                        '}';
            }
        };
    }

    /**
     * Captures the result. map calls only onResult, and a null result is passed through as null.
     */
    public static <Result, Error> Outcome<Result, Error> withResult(final Result result) {
        return new Outcome<Result, Error>() {
            @Override
            public <R> R map(MapHandler<R, Result> onResult, MapHandler<R, Error> onError) {
                return onResult.apply(result);
            }

            @Override
            public String toString() {
                return "Outcome{" +
                        "result=" + result +
                        '}';
            }
        };
    }

    public static class Success {
    }

    public static final Success SUCCESS = new Success();

    public static class Failure {
    }

    public static final Failure FAILURE = new Failure();

    /**
     * Private, so only classes nested in Outcome can extend it. Here that means the two anonymous
     * factory classes.
     */
    private Outcome() {}

    private static Success success() {
        return SUCCESS;
    }

    private static Failure failure() {
        return FAILURE;
    }

    public interface MapHandler<R, T> {
        R apply(T value);
    }

    public interface MatchHandler<T> {
        void apply(T value);
    }

    /**
     * Contract: call exactly one handler with the held value and return its value. The held value
     * may be null.
     */
    public abstract <R> R map(MapHandler<R, Result> onResult, MapHandler<R, Error> onError);

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The unchecked cast is needed only to call holdsResult, resultOr and errorOrNull on the
        // other outcome. Generic parameters are not checked at runtime.
        if (other == null || !(other instanceof Outcome)) return false;
        final Outcome<Result, Error> o = (Outcome<Result, Error>) other;
        return map(new MapHandler<Boolean, Result>() {
                         @Override
                         public Boolean apply(Result result) {
                             // The held result may be null, so the side of o is checked first
                             // and a result never equals an error.
                             return o.holdsResult() && Objects.equals(result, o.resultOr(null));
                         }
                     },
                new MapHandler<Boolean, Error>() {
                    @Override
                    public Boolean apply(Error error) {
                        // Mirror case: an error never equals a result, and a null error is
                        // compared without dereferencing it.
                        return !o.holdsResult() && Objects.equals(error, o.errorOrNull());
                    }
                }
        );
    }

    @Override
    public int hashCode() {
        return map(new MapHandler<Integer, Result>() {
                       @Override
                       public Integer apply(Result result) {
                           // Arrays.hashCode over [class, 1, result] is
                           // 31*(31*(31+h(class))+1)+h(result). Errors use tag 0 instead, and a
                           // null value adds 0. For result 5 this gives 31*(31*(31+h(class))+1)+5.
                           return hash(Outcome.this.getClass(), 1, result);
                       }
                   },
                new MapHandler<Integer, Error>() {
                    @Override
                    public Integer apply(Error error) {
                        return hash(Outcome.this.getClass(), 0, error);
                    }
                }
        );
    }

    /**
     * Wraps each MatchHandler in a MapHandler that returns null, so exactly one callback runs and
     * the mapped value is dropped.
     */
    public void match(MatchHandler<Result> onResult, MatchHandler<Error> onError) {
        map(new MapHandler<Void, Result>() {
                @Override
                public Void apply(Result result) {
                    onResult.apply(result);
                    return null;
                }
            },
            new MapHandler<Void, Error>() {
                @Override
                public Void apply(Error error) {
                    onError.apply(error);
                    return null;
                }
            });
    }

    /**
     * Returns the held result even when it is null, and other only for an error. For example,
     * withResult(null).resultOr(7) gives null, while withError(e).resultOr(7) gives 7.
     */
    public Result resultOr(final Result other) {
        return this.map(new MapHandler<Result, Result>() {
                @Override
                public Result apply(Result result) {
                    return result;
                }
            },
            new MapHandler<Result, Error>() {
                @Override
                public Result apply(Error error) {
                    return other;
                }
            });
    }

    /**
     * Returns null for a result, so null alone cannot tell a result from a null error. holdsResult
     * makes that distinction.
     */
    public Error errorOrNull() {
        return this.map(new MapHandler<Error, Result>() {
                @Override
                public Error apply(Result result) {
                    return null;
                }
            },
            new MapHandler<Error, Error>() {
                @Override
                public Error apply(Error error) {
                    return error;
                }
            });
    }

    /**
     * True for a result and false for an error, whatever the value. equals uses it to keep the two
     * sides apart.
     */
    private boolean holdsResult() {
        return map(new MapHandler<Boolean, Result>() {
                @Override
                public Boolean apply(Result result) {
                    return true;
                }
            },
            new MapHandler<Boolean, Error>() {
                @Override
                public Boolean apply(Error error) {
                    return false;
                }
            });
    }

    /**
     * Varargs helper that lets hashCode pass the class, tag and value straight to Arrays.hashCode.
     */
    private int hash(Object... items) {
        return Arrays.hashCode(items);
    }
}

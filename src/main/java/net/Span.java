package net;

/**
 * Immutable pair of bounds; nothing checks that alignedStart is at most alignedEnd.
 */
public final class Span {
  public final long alignedStart;
  public final long alignedEnd;

  // The int argument is accepted but not stored.
  public Span(long alignedStart, int ignored, long alignedEnd) {
    this.alignedStart = alignedStart;
    this.alignedEnd = alignedEnd;
  }
}

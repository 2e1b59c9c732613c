/*
 * Walks a file tree depth first for a FileTreeSequence built from a File, so the constructor casts
 * spec.source to File. A stack of nodes drives the walk, and the top node supplies the next file.
 * The constructor seeds the stack with a directory node or a single-file node, and marks the
 * iterator finished at once when the source is neither. computeNext pops nodes that return null
 * and pushes a new node for each directory it meets.
 */
package app.files.walk;

import errors.IllegalFieldException;
import iteration.ComputingIterator;

import java.io.File;
import java.util.ArrayDeque;

public final class FileTreeIterator extends ComputingIterator {
    public final FileTreeSequence spec;
    public final ArrayDeque stack;

    public FileTreeIterator(final FileTreeSequence spec) {
        super();
        this.spec = spec;
        this.stack = new ArrayDeque();
        final File source = (File) spec.source;
        if (source.isDirectory()) {
            this.stack.push(this.createNode(source));
            return;
        }
        if (source.isFile()) {
            this.stack.push(new SingleFileNode(source));
            return;
        }
        this.state = 2;
    }

    @Override
    public final void computeNext() {
        File nextFile;
        while (true) {
            final ArrayDeque stack = this.stack;
            final FileNode fileNode = (FileNode) stack.peek();
            if (fileNode == null) {
                nextFile = null;
                break;
            }
            final File candidate = fileNode.nextFile();
            if (candidate == null) {
                stack.pop();
            } else {
                // A node that returns its own file yields it as a result; pushing a node for that
                // directory again would walk it endlessly.
                if (candidate.equals(fileNode.file)) {
                    nextFile = candidate;
                    break;
                }
                // Plain files, and directories met when the stack depth reaches Integer.MAX_VALUE,
                // are returned as they are rather than descended.
                if (!candidate.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                    nextFile = candidate;
                    break;
                }
                stack.push(this.createNode(candidate));
            }
        }
        if (nextFile != null) {
            this.state = 1;
            this.nextValue = nextFile;
        } else {
            this.state = 2;
        }
    }

    public final DirectoryNode createNode(final File file) {
        // Ordinal 0 gives bottom-up nodes and 1 gives top-down nodes; any other order throws.
        final int n = ((TraversalOrder) this.spec.option).ordinal();
        if (n == 0) {
            return new BottomUpDirectoryNode(file);
        }
        if (n == 1) {
            return new TopDownDirectoryNode(file);
        }
        throw new IllegalFieldException();
    }
}

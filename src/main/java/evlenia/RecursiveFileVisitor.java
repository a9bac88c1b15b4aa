/*
 * Abstract base that combines a Path SimpleFileVisitor with the VisitorCallback contract.
 */
package evlenia;

import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;

public abstract class RecursiveFileVisitor extends SimpleFileVisitor<Path> implements VisitorCallback {
}

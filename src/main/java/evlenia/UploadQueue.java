/*
 * Class with no fields or methods beyond the default constructor.
 */
package evlenia;

public class UploadQueue {
}

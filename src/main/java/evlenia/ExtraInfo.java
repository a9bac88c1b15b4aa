package evlenia;

/** The extra data slot of a TreeNode (TreeNode.extraInfo); nothing in the code fills it. */
public final class ExtraInfo {
}

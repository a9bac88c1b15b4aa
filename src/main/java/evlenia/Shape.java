package evlenia;

import com.google.android.material.shape.EdgeTreatment;

/**
 * The shape model ColorScheme (material's deprecated ShapePathModel) extends: material's ShapeAppearanceModel, whose
 * corner and edge fields are package-private there; four corners (ShapeRenderer, the tree's corner treatment) and
 * four edges, plain ones until set.
 */
public class Shape {
    public ShapeRenderer topLeftCorner = new ShapeRenderer();
    public ShapeRenderer topRightCorner = new ShapeRenderer();
    public ShapeRenderer bottomRightCorner = new ShapeRenderer();
    public ShapeRenderer bottomLeftCorner = new ShapeRenderer();
    public EdgeTreatment topEdge = new EdgeTreatment();
    public EdgeTreatment rightEdge = new EdgeTreatment();
    public EdgeTreatment bottomEdge = new EdgeTreatment();
    public EdgeTreatment leftEdge = new EdgeTreatment();
}

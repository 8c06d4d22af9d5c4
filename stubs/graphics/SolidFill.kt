package graphics

/** ui-graphics SolidColor for Java callers (`new SolidFill(color)`): hands on to e0.J_2. */
class SolidFill(color: Long) {
    val brush = e0.J_2(color).brush
}

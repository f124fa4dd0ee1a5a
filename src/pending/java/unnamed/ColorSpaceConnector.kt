/*
 * Converts packed colors from one RGB color space to another. Each channel is decoded to a linear
 * value, the three values are multiplied by one precomputed 3x3 matrix, and the result is encoded
 * with the destination curve. The matrix is built once, at construction. It maps source RGB
 * through XYZ into destination RGB. When the two white points differ, it adds Bradford adaptation
 * through referenceWhite, so convert does no matrix setup per call.
 */
package unnamed

class ColorSpaceConnector(
    private val source: RgbColorSpace,
    private val destination: RgbColorSpace,
    renderIntent: Int
) : ColorSpaceBase(
    destination,
    source,
    destination,
    null
) {
    /**
     * Stored column-major, matching how convert reads it: entries 0 to 2 are the first column.
     */
    private val matrix: FloatArray = if (equalWhitePoints(source.whitePoint, destination.whitePoint)) {
        multiply(destination.fromXyzMatrix, source.toXyzMatrix)
    } else {
        val sourceWhitePointXyz   = source.whitePoint.whitePointToXyz()
        val desWhitePointXyz     = destination.whitePoint.whitePointToXyz()

        // A source already at the reference white uses its own XYZ matrix without adaptation.
        val chromaticAdaptation = if (sourceWhitePointXyz.contentEquals(referenceWhite.copyOf(3))) {
                source.toXyzMatrix
            } else {
                // Adapt the source white point to the reference white with Bradford
                multiply(
                    adaptationMatrix(
                        BRADFORD,
                        sourceWhitePointXyz,
                        referenceWhite.copyOf(3)
                    ),
                    source.toXyzMatrix
                )
            }
        // The product of adaptation and destination.toXyzMatrix is inverted, so this one matrix
        // takes reference-white XYZ straight to destination RGB.
        var chromaticAdaptationDest = if (desWhitePointXyz.contentEquals(referenceWhite.copyOf(3))) {
                destination.fromXyzMatrix
            } else {
                // Inverse of the Bradford adaptation of the destination white point
                invert(
                    multiply(
                        adaptationMatrix(
                            BRADFORD,
                            desWhitePointXyz,
                            referenceWhite.copyOf(3)
                        ),
                        destination.toXyzMatrix
                    )
                )
            }
        // Intent 3 also scales by the per-axis ratio of source to destination white. For example,
        // a source X of 0.95 over a destination X of 0.96 gives a factor of about 0.99. Any other
        // intent uses the adapted matrix as is.
        multiply(chromaticAdaptationDest, if (renderIntent == 3) {
                scale(
                    floatArrayOf(
                        sourceWhitePointXyz[0] / desWhitePointXyz[0],
                        sourceWhitePointXyz[1] / desWhitePointXyz[1],
                        sourceWhitePointXyz[2] / desWhitePointXyz[2]
                    ),
                    chromaticAdaptation
                )
            } else {
                chromaticAdaptation
            })
    }

    public override fun convert(rgb: Long): Long {
        // x, y and z are the packed color's three channels in the source space, decoded below as
        // red, green and blue.
        val x = ColorPalette.x(rgb)
        val y = ColorPalette.y(rgb)
        val z = ColorPalette.z(rgb)
        // Alpha is passed through to the packed result unchanged.
        val a = ColorPalette.alpha(rgb)

        // Decoding removes the source transfer curve, so the matrix acts on linear values, as it
        // was built to.
        val decodedR = source.decodeCurve.evaluate(x.toDouble()).toFloat()
        val decodedG = source.decodeCurve.evaluate(y.toDouble()).toFloat()
        val decodedB = source.decodeCurve.evaluate(z.toDouble()).toFloat()

        // Linear source components to linear destination components
        val r = matrix[0] * decodedR + matrix[3] * decodedG + matrix[6] * decodedB;
        // Each output uses matrix[i], matrix[i+3] and matrix[i+6]; with an identity matrix, g
        // equals decodedG.
        val g = matrix[1] * decodedR + matrix[4] * decodedG + matrix[7] * decodedB;
        val b = matrix[2] * decodedR + matrix[5] * decodedG + matrix[8] * decodedB;

        // Encode for the target RGB space
        return ColorUtils.pack(
            destination.encodeCurve.evaluate(r.toDouble()).toFloat(),
            destination.encodeCurve.evaluate(g.toDouble()).toFloat(),
            destination.encodeCurve.evaluate(b.toDouble()).toFloat(),
            a, destination
        )
    }
}

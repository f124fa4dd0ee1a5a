/*
 * Encodes a files report into the encoder context by writing its file list under the "files" key
 * and then its orgId under the "orgId" key.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class BatchEncoder implements FieldEncoder {
    public static final BatchEncoder INSTANCE = new BatchEncoder();
    public static final FieldKey FILES_KEY = FieldKey.of("files");
    public static final FieldKey ORG_ID_KEY = FieldKey.of("orgId");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        FilesReport report = (FilesReport) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // The value must be a FilesReportData; any other FilesReport fails this cast with a
        // ClassCastException.
        FilesReportData data = (FilesReportData) report;
        List list = data.files;
        encoderContext.add(FILES_KEY, list);
        encoderContext.add(ORG_ID_KEY, data.orgId);
    }
}

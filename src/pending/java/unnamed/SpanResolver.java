/*
 * Contract for reading lists of entries, records, rows, fields and metadata out of proto messages.
 * Some reads are scoped by an AnalyticsEvent, CallableInfo and MemberKind, and others resolve
 * names through a NameTable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface SpanResolver {
    ArrayList readEntries(EntryProto entryProto);

    List readRecords(AnalyticsEvent analyticsEvent, CallableInfo callableInfo, MemberKind memberKind);

    List readRows(AnalyticsEvent analyticsEvent, RowProto rowProto);

    ArrayList readFields(FieldProto fieldProto, NameTable nameTable);

    List listRecords(AnalyticsEvent analyticsEvent, RecordProto recordProto);
    
    ArrayList readMetadata(MetadataProto metadataProto, NameTable nameTable);

    List readRecordsWithOffset(AnalyticsEvent analyticsEvent, CallableInfo callableInfo, MemberKind memberKind, int n, ProtoMessage protoMessage);

    List listRows(AnalyticsEvent analyticsEvent, RowProto rowProto);

    List readAll(AnalyticsEvent analyticsEvent, CallableInfo callableInfo, MemberKind memberKind);
}

package kz.zenleria.arbuzkz.profile.articles.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import unnamed.YN0
import unnamed.cO0
import unnamed.ew2
import unnamed.wO0

internal class ApiArticleJsonAdapter(moshi: Moshi) : JsonAdapter<ApiArticle>() {
    /**
     * A name's position in this list is the branch number matched in fromJson, so reordering names
     * breaks the mapping.
     */
    private val options: YN0 = YN0.a("id", "title", "content",
        "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "content")

    override fun fromJson(reader: cO0): ApiArticle {
        var id: String? = null
        var title: String? = null
        var content: String? = null
        var url: String? = null

        reader.b()
        while (reader.j()) {
            when (reader.c0(options)) {
                // An explicit null for id or title throws at once, while content and url accept
                // null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw ew2.l("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw ew2.l("title", "title", reader)
                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.j0()
                    reader.m0()
                }
            }
        }
        reader.e()
        // A key absent from the JSON leaves id or title null, which throws here; absent content or
        // url stay null.
        return ApiArticle(
            id = id ?: throw ew2.g("id", "id", reader),
            title = title ?: throw ew2.g("title", "title", reader),
            content = content,
            url = url,
        )
    }

    override fun toJson(writer: wO0, value_: ApiArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All four keys are always written, in fixed order, with null content or url passed to the
        // nullable adapter.
        writer.b()
        writer.p("id")
        stringAdapter.toJson(writer, value_.id)
        writer.p("title")
        stringAdapter.toJson(writer, value_.title)
        writer.p("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.p("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.g()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiArticle)"
}

/*
 * Turns a UserModel into a JSON string: set id, name and email, then attributes whose keys are not
 * reserved.
 */
package unnamed

import org.json.JSONException

class UserModelSerializer: Serializer {
    @Throws(JSONException::class)
    override fun serialize(model: Any): String {
        // A non-UserModel argument throws ClassCastException here.
        model as UserModel
        val json = JsonBuilder()
        model.id?.let { json.put("id", it) }
        model.name?.let { json.put("name", it) }
        model.email?.let { json.put("email", it) }
        model.attributes.forEach { (key, value) ->
            if ((key as String) !in UserModel.RESERVED_KEYS) {
                json.put(key, value.toJsonElement())
            }
        }
        return json.build().toString()
    }
}

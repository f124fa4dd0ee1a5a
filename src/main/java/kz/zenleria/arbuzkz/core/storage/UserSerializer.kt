/*
 * DataStore serializer for the User protobuf message, reading and writing the raw proto bytes. An
 * absent file gives the default instance. Unparsable bytes are rethrown as CorruptionException,
 * which DataStore treats as a corrupt file.
 */
package kz.zenleria.arbuzkz.core.storage

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import java.io.InputStream
import java.io.OutputStream
import kz.zenleria.arbuzkz.User

object UserSerializer : Serializer<User> {
    override val defaultValue: User
        get() = User.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): User {
        try {
            return User.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(t: User, output: OutputStream) = t.writeTo(output)
}

/*
 * A Retrofit converter that reads the whole response body as text and turns it into T according to
 * the declared type. Types that are ResBase, or a generic type built on ResBase, are parsed with
 * Gson. The JSON must be fully consumed and must carry a status; "0" or "100001" returns the
 * wrapper, and any other status throws ApiException with the status and the wrapper attached. A
 * declared HttpResponse gets the raw text, and any other type is parsed directly. All failures
 * other than ApiException and DataEmptyException are rewrapped as ApiException, and the body is
 * closed in every case.
 */
package app.net.convert

import app.exception.ApiException
import app.exception.DataEmptyException
import app.net.list.HttpResponse
import app.net.list.ResBase
import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter
import java.io.StringReader
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 *
 * 自动化 svc 请求，返回数据获取统一处理
 *
 */
class GsonResponseConverter<T>(val gson: Gson, val type: Type) :
        Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T {
        // string() reads the entire body into memory once, so the same text can feed both the JSON
        // reader and the HttpResponse branch.
        val bodyString = value.string()
        val reader = gson.newJsonReader(StringReader(bodyString))
        try {
            // A plain Class matches when it is ResBase or a subclass of it; a ParameterizedType
            // such as ResBase<User> matches through its raw type.
            val isResBase: Boolean = (type is Class<*>) && ResBase::class.java.isAssignableFrom(type)
            val isParameterizedResBase: Boolean = (type is ParameterizedType) && ResBase::class.java.isAssignableFrom(type.rawType as Class<*>?)
            //解析rawType是自定义返回数据结构的
            if (isResBase || isParameterizedResBase) {
                val resBase: ResBase<*> = gson.getAdapter(TypeToken.get(type)).read(reader) as ResBase<*>
                // Content after the first JSON value, such as two objects written back to back, is
                // rejected here and reaches the caller as an ApiException through the catch below.
                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                if (resBase.getStatus() == null) {
                    throw ApiException("Status empty!")
                }
                // Status "au1002" and every other non-success status take identical paths. The
                // message, or empty text when it is null, becomes the exception message, and the
                // whole wrapper is attached as its data.
                return when (resBase.getStatus()) {
                    "0", "100001" -> resBase as T
                    "au1002" -> {
                        val ex = ApiException(resBase.getMessage() ?: "", type)
                        ex.setStatus(resBase.getStatus() ?: "unknown")
                        ex.setData(resBase)
                        throw ex
                    }
                    else -> {
                        val ex = ApiException(resBase.getMessage() ?: "", type)
                        ex.setStatus(resBase.getStatus() ?: "unknown")
                        ex.setData(resBase)
                        throw ex
                    }
                }
            } else if (type == HttpResponse::class.java) {

                // The raw text is wrapped without parsing, and the JSON reader is never read.
                return HttpResponse(bodyString) as T
            } else if (type == ResBase::class.java) {
                @Suppress("UNCHECKED_CAST")
                val resBase: ResBase<*> = gson.getAdapter(TypeToken.getParameterized(ResBase::class.java, type)).read(reader) as ResBase<*>

                if (reader.peek() != JsonToken.END_DOCUMENT) {
                    throw JsonIOException("JSON document was not fully consumed.")
                }
                if (resBase.getStatus() == null) {
                    throw ApiException("Status empty!")
                }
                return when (resBase.getStatus()) {
                    "0", "100001" -> (resBase.getData() ?: throw DataEmptyException("Data empty!")) as T
                    "au1002" -> {
                        val ex = ApiException(resBase.getMessage() ?: "", type)
                        ex.setStatus(resBase.getStatus() ?: "unknown")

                        ex.setData(resBase.getData())

                        throw ex
                    }
                    else -> {
                        val ex = ApiException(resBase.getMessage() ?: "", type)
                        ex.setStatus(resBase.getStatus() ?: "unknown")

                        ex.setData(resBase.getData())

                        throw ex
                    }
                }
            } else {

                //解析自定义类 的远程数据返回
                return gson.getAdapter(TypeToken.get(type)).read(reader) as T
            }
        } catch (ex: Exception) {
            // ApiException and DataEmptyException thrown above pass through unchanged. Parse and
            // I/O errors, including the JsonIOException for trailing content, are wrapped together
            // with the target type.
            if (ex is DataEmptyException || ex is ApiException) {
                throw ex
            } else {

                // 其他异常统一包装为 ApiException
                throw ApiException(ex, type)
            }
        } finally {
            // Closing in finally releases the body after success, after a status error and after a
            // parse failure alike.
            value.close()
        }
    }
}

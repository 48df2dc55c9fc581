/*
 * Runs one of three network calls as a coroutine body, chosen by a kind byte: 0 looks up an
 * information page, 1 posts an order-tracking query, and any other value looks up a product. An
 * Integer id and a String key are used differently by each kind. f and j give every invocation a
 * fresh copy of the same kind, id and key. m then does the work and returns either a parsed result
 * or a success or error wrapper.
 */
package unnamed;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.TextStreamsKt;
import kotlinx.coroutines.CoroutineScope;

public final class CatalogRequest extends SuspendLambda {
   public final byte kind;
   public final String privkey;
   public final Integer privval;

   /**
    * Copies this instance for the given continuation via j, then runs the body with Unit. The
    * three branches are identical.
    */
   public final Object f(Object scope, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation continuation = (Continuation)completion;
      switch(kind) {
      case 0:
         return ((CatalogRequest)this.j(continuation, coroutineScope)).m(unit);
      case 1:
         return ((CatalogRequest)this.j(continuation, coroutineScope)).m(unit);
      default:
         return ((CatalogRequest)this.j(continuation, coroutineScope)).m(unit);
      }
   }

   /**
    * The incoming value is ignored. Only the kind, id, key and completion carry over to the copy.
    */
   public final Continuation j(Continuation completion, Object value) {
      switch(this.kind) {
      case 0:
         return new CatalogRequest(this.privval, this.privkey, completion, (byte)0);
      case 1:
         return new CatalogRequest(this.privval, this.privkey, completion, (byte)1);
      default:
         return new CatalogRequest(this.privval, this.privkey, completion, (byte)2);
      }
   }

   /**
    * Each branch first rethrows any failure passed in through the result, then builds its request.
    */
   public final Object m(Object result) {
      byte kind = this.kind;
      String key = this.privkey;
      Integer id = this.privval;
      switch(kind) {
      case 0:
         CoroutineUtils.throwOnFailure(result);
         // Optional filters: with id 12 and key null the query becomes
         // action=information&information_id=12. With a key, seo=key is added as well.
         Uri.Builder builder = Uri.parse("https://shop.example/app-api/v1/catalog.php").buildUpon().appendQueryParameter("action", "information");
         if(id != null) {
            builder.appendQueryParameter("information_id", String.valueOf(id.intValue()));
         }

         if(key != null) {
            builder.appendQueryParameter("seo", key);
         }

         return AppUtils.fetchJson(builder, new ResponseParser((byte)19));
      case 1:
         CoroutineUtils.throwOnFailure(result);
         // Kind 1 requires a non-null id. It is unboxed before the try, so a null here propagates
         // instead of becoming an ErrorResult.
         int orderId = id.intValue();

         try {
            URLConnection urlConnection = LifecycleScope.openConnection("https://shop.example/app-api/v1/order-tracking.php", "POST");
            HttpURLConnection connection = (HttpURLConnection)urlConnection;
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");

            try {
               // The key is sent as the email field next to order_id in the JSON body.
               String body = (new JSONObject()).put("order_id", orderId).put("email", key).toString();
               OutputStream outputStream = connection.getOutputStream();
               Charset charset = StandardCharsets.UTF_8;

               try {
                  byte[] bytes = body.getBytes(charset);
                  outputStream.write(bytes);
               } catch (Throwable writeError) {
                  // On a write failure the stream is closed with the error attached, and the error
                  // is then rethrown. On the normal path it is closed explicitly just below.
                  CoroutineUtils.closeFinally(outputStream, writeError);
                  throw writeError;
               }

               outputStream.close();
               // Only status 200 counts as success. Any other status reads the error stream, which
               // can be null.
               boolean success = connection.getResponseCode() == 200;
               InputStream inputStream;
               if(success) {
                  inputStream = connection.getInputStream();
               } else {
                  inputStream = connection.getErrorStream();
               }

               String responseText;
               if(inputStream == null) {
                  responseText = null;
               } else {
                  InputStreamReader streamReader = new InputStreamReader(inputStream, charset);
                  BufferedReader reader = new BufferedReader(streamReader, 8192);

                  try {
                     responseText = TextStreamsKt.readText(reader);
                  } catch (Throwable readError) {
                     CoroutineUtils.closeFinally(reader, readError);
                     throw readError;
                  }

                  reader.close();
               }

               Object parsed;
               try {
                  // A null body is parsed as an empty string. That fails, so a missing or
                  // malformed body ends up as a null json below.
                  parsed = new JSONObject(responseText == null ? "" : responseText);
               } catch (Throwable parseError) {
                  parsed = new CloseToken(parseError);
               }

               JSONObject json = (JSONObject)(parsed instanceof CloseToken ? null : parsed);
               // A 200 with a parsable body yields a SuccessResult. Otherwise a non-blank error
               // field from the body becomes the ErrorResult message. optString gives an empty
               // string when the field is absent, so the blank check falls through to the fixed
               // connection message.
               if(success && json != null) {
                  OrderTracking tracking = CoroutineUtils.parseResult(json);
                  return new SuccessResult(tracking);
               }

               String error = null;
               if(json != null) {
                  error = json.optString("error");
               }

               if(error != null && !StringUtils.isBlank(error)) {
                  return new ErrorResult(Objects.requireNonNull(json.optString("error")));
               }

               return new ErrorResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.");
            } finally {
               // Runs on every exit from the inner block, including the returns above.
               AppUtils.closeErrorStream(connection);
            }
         } catch (Exception e) {
            return new ErrorResult("No pudimos conectarnos con la tienda. Revisa tu conexión e inténtalo de nuevo.");
         }
      default:
         CoroutineUtils.throwOnFailure(result);
         Uri.Builder productBuilder = Uri.parse("https://shop.example/app-api/v1/catalog.php").buildUpon().appendQueryParameter("action", "product");
         if(id != null) {
            productBuilder.appendQueryParameter("product_id", String.valueOf(id.intValue()));
         }

         if(key != null) {
            productBuilder.appendQueryParameter("seo", key);
         }

         return AppUtils.fetchJson(productBuilder, new ResponseParser((byte)20));
      }
   }

   public CatalogRequest(Integer id, String key, Continuation completion, byte kind) {
      // Arity 2 matches f's two arguments: scope and completion.
      super(2, completion);
      this.kind = kind;
      this.privval = id;
      this.privkey = key;
   }

    @Override
    public Object invokeSuspend(Object result) {
        return m(result);
    }
}

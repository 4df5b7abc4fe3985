/*
 * Builds a value on demand, choosing by the id byte. An id of 0 returns ClientDefaults.EMPTY. Any
 * other id builds a fresh engine config and retry policy and joins the result with the holder's
 * engine context and a name element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class HttpClientProvider implements ClickCallback {
   // selects which value this provider creates
   public final byte id;
   public final ClientHolder holder;

   public HttpClientProvider(ClientHolder holder, byte id) {
      this.id = id;
      this.holder = holder;
   }

   @Override
   public final Object create() {
      byte id = this.id;
      ClientHolder holder = this.holder;
      switch(id) {
      case 0:
         holder.getConfig();
         Dispatcher dispatcher = DispatcherDefaults.DEFAULT;
         return ClientDefaults.EMPTY;
      default:
         ClientEngineConfig config = new ClientEngineConfig(null);
         ContextKeys keys = ContextKeys.DEFAULT;
         // The holder's engine context is fetched through getValue on every call and is not cached
         // by this provider.
         return LibraryFunctions.createHttpClient(config, new RetryPolicy(keys, (byte)0)).plus((CoroutineContext)holder.engineContext.getValue()).plus(new ClientNameElement("ktor-okhttp-context"));
      }
   }
}

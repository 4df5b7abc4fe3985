/*
 * Holds what one renderArticle call drew, so that call can be run again with the same article,
 * translator and modifier.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

/** Restarts renderArticle with the article, translator and modifier it drew. */
public final class ArticleRestarter implements Callback2 {
    public final byte kind;
    public final int changedFlags;
    public final Article article;
    public final Callback1 translate;
    public final UiModifier modifier;

    public ArticleRestarter(byte kind, int changedFlags, Article article, Callback1 translate, UiModifier modifier) {
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.article = article;
        this.translate = translate;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer arrives as the first argument and the second is ignored; the captured flags
        // get bit 0 set before they pass through updateChangedFlags.
        CommonUtils.renderArticle(this.article, this.translate, this.modifier, (UiComposer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}

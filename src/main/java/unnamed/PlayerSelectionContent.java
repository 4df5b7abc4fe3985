/*
 * Compose content for two quiz step layouts, chosen by which constructor set mode: 0 draws an
 * ordering question and any other value draws a matching question. The two modes share the fields
 * but give them different meanings, and invoke casts each field to the type its mode expects. In
 * both modes the body runs only when the composer says it must. It emits nested layout nodes,
 * opened with startReusableNode and closed with endGroup(true), and wraps each loop in a replace
 * group. Click handlers are built once, remembered, and rebuilt only when an input they capture
 * has changed.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

public final class PlayerSelectionContent implements ComposableFunction {
   /**
    * Set to 0 by the ordering constructor and 1 by the matching one; invoke sends every value
    * except 0 to the matching branch.
    */
   public final byte mode;
   public final StepContext state;
   /**
    * A Palette in ordering mode; in matching mode, the MutableState for the last attempt, whose x
    * and y pick out the Missed chips.
    */
   public final Object params;
   /**
    * Option indices in ordering mode; the MatchPair list in matching mode.
    */
   public final List items;
   /**
    * The chosen order of option indices when ordering; the indices of already matched pairs when
    * matching.
    */
   public final MutableState selectedIndices;
   /**
    * Option keys, indexed by option number, when ordering; the display order of the right column
    * when matching.
    */
   public final List indices;
   /**
    * The Boolean checked state when ordering; the selected left-term index, which may be null,
    * when matching.
    */
   public final MutableState selectedIndex;
   public final AnswerHandler callbacks;

   /**
    * Ordering constructor: puts palette into params, options into indices and checked into
    * selectedIndex.
    */
   public PlayerSelectionContent(StepContext state, Palette palette, List items, MutableState selectedIndices, ArrayList options, MutableState checked, AnswerHandler callbacks) {
      this.mode = 0;
      this.state = state;
      this.params = palette;
      this.items = items;
      this.selectedIndices = selectedIndices;
      this.indices = options;
      this.selectedIndex = checked;
      this.callbacks = callbacks;
   }

   /**
    * Matching constructor: lastAttempt goes into params and order into indices.
    */
   public PlayerSelectionContent(StepContext state, List pairs, MutableState matched, MutableState selected, MutableState lastAttempt, List order, AnswerHandler callbacks) {
      this.mode = 1;
      this.state = state;
      this.items = pairs;
      this.selectedIndices = matched;
      this.selectedIndex = selected;
      this.params = lastAttempt;
      this.indices = order;
      this.callbacks = callbacks;
   }

   /**
    * The compose body (the invoke every caller uses). arg1 is the Composer and arg2 the change flags passed by the caller.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2) {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      NodeFactory nodeFactory = LayoutNodes.CONSTRUCTOR;
      EmptyMarker empty = ComposerDefaults.EMPTY;
      Iterable indexList = this.indices;
      Object params = this.params;
      ModifierCompanion modifier = ModifierCompanion.INSTANCE;
      switch (mode) {
         case 0: {
            // ordering question: chosen options on top, remaining options below
            SlotSetter setModifier = ComposeSlots.SET_MODIFIER;
            SlotSetter setKeyHash = ComposeSlots.SET_KEY_HASH;
            SlotSetter setLocals = ComposeSlots.SET_LOCALS;
            SlotSetter setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
            ShapeSpec shape = InitRegistry.DEFAULT_SHAPE;
            Palette palette = (Palette)params;
            ArrayList options = (ArrayList)indexList;
            Composer composer = (Composer)arg1;
            int flags = (Integer)arg2;
            HorizontalArrangement start = Arrangements.START;
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // The second argument is true unless the two low change bits equal 2: flags 2 or 6
            // give false, while flags 0, 1 or 3 give true. When shouldExecute returns false, the
            // body is skipped through skipToGroupEnd below.
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               StepContext context = this.state;
               Invokable translate = (Invokable)context.translate;
               Invokable translateUi = (Invokable)context.translateUi;
               // Prompt line in bold at 17sp, with its text run through translate.
               TextComposables.text((String)translate.invoke(((LessonStep)context.step).prompt), null, palette.text, TextUnits.sp(17), null, FontWeight.BOLD, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
               // Replace group around the loop of chosen rows, closed by endGroup(false) after it,
               // so the row count can change between compositions.
               composer.startReplaceGroup(-69760662);
               MutableState selected = this.selectedIndices;
               // Chosen rows are numbered from 1 in the order they were picked; position is the
               // next index and also serves as the label.
               Iterator iterator = ((List)selected.getValue()).iterator();
               int index = 0;

               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  int position = index + 1;
                  // The counter goes negative only after int overflow, and this path ends in a
                  // throw either way.
                  if (index < 0) {
                     ListFactory.throwIndexOverflow();
                     throw null;
                  }

                  // Elements are indices into options, not option text; options.get(optionIndex)
                  // supplies the key passed to translate.
                  int optionIndex = ((Number)element).intValue();
                  // Clip comes before background, so the surface colour fills the rounded shape of
                  // 10; padding 10 then insets the row content.
                  Modifier2 rowModifier = Paddings.padding(InitRegistry.background(Clips.clip(Sizes.fillMaxWidth(modifier, 1.0F), CornerShapes.rounded(10.0F)), palette.surface, shape), 10.0F);
                  RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
                  int keyHash = Long.hashCode(composer.compositeKeyHash);
                  LocalsMap locals = composer.currentLocals();
                  Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
                  composer.startReusableNode();
                  // A node is created when the composer is inserting new content; otherwise the
                  // existing node at this slot is reused.
                  if (composer.inserting) {
                     composer.createNode(nodeFactory);
                  } else {
                     composer.useNode();
                  }

                  // Measure policy, locals, key hash and modifier are written to the node in this
                  // order before its children are emitted.
                  NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                  NodeUpdater.set(setLocals, composer, locals);
                  NodeUpdater.set(setKeyHash, composer, keyHash);
                  NodeUpdater.applyKeyHash(composer);
                  NodeUpdater.set(setModifier, composer, materialized);
                  String number = String.valueOf(position);
                  long accent = palette.accent;
                  long numberSize = TextUnits.sp(12);
                  FontWeight bold = FontWeight.BOLD;
                  // The number column has a fixed width of 18, so every option text in the list
                  // starts at the same offset.
                  TextComposables.text(number, Sizes.width(modifier, 18.0F), accent, numberSize, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597488, 0, 262056);
                  TextComposables.text((String)translate.invoke(options.get(optionIndex)), null, palette.text, TextUnits.sp(14), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
                  // endGroup(true) closes the row node opened by startReusableNode above.
                  composer.endGroup(true);
                  index = position;
               }

               composer.endGroup(false);
               composer.startReplaceGroup(-69732926);
               // Unchosen options keep the order of items; for example, items [0, 1, 2, 3] with
               // selected [2, 0] leave remaining [1, 3].
               ArrayList remaining = new ArrayList();

               for (Object item : this.items) {
                  int value = ((Number)item).intValue();
                  if (!((List)selected.getValue()).contains(value)) {
                     remaining.add(item);
                  }
               }

               MutableState checked = this.selectedIndex;

               for (Object element : remaining) {
                  int optionIndex = ((Number)element).intValue();
                  RoundedShape corner = CornerShapes.rounded(12.0F);
                  String label = (String)translate.invoke(options.get(optionIndex));
                  long textColor = palette.text;
                  long labelSize = TextUnits.sp(14);
                  FontWeight semiBold = FontWeight.SEMI_BOLD;
                  Modifier2 optionModifier = InitRegistry.border(InitRegistry.background(Clips.clip(Sizes.fillMaxWidth(modifier, 1.0F), corner), palette.background, shape), 1.0F, palette.border, corner);
                  String description = (String)translate.invoke(options.get(optionIndex));
                  // Bitwise | is used instead of || so that every changed() call runs on each pass
                  // and the composer's comparison slots stay in step; any true result rebuilds the
                  // handler.
                  boolean invalid = composer.changed(checked) | composer.changed(selected) | composer.changedInt(optionIndex);
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     // The new handler captures this option index together with the checked and
                     // selected states.
                     onClick = new ToggleIndexAction(optionIndex, checked, selected, (byte)2);
                     composer.updateRememberedValue(onClick);
                  }

                  // Clickable is applied to the bordered box before padding 12, so the whole
                  // padded area responds to taps and the description labels it.
                  TextComposables.text(label, Paddings.padding(Clickables.clickable(optionModifier, description, (ClickCallback)onClick), 12.0F), textColor, labelSize, null, semiBold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
               }

               composer.endGroup(false);
               // Footer row that holds the clear link, a spacer and the check button.
               Modifier2 footerModifier = Sizes.fillMaxWidth(modifier, 1.0F);
               RowMeasurePolicy footerPolicy = RowPolicies.rowMeasurePolicy(start, centerVertically, composer, 48);
               int footerKeyHash = Long.hashCode(composer.compositeKeyHash);
               LocalsMap footerLocals = composer.currentLocals();
               Modifier2 footerMaterialized = ModifierMaterializer.materialize(composer, footerModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(setMeasurePolicy, composer, footerPolicy);
               NodeUpdater.set(setLocals, composer, footerLocals);
               NodeUpdater.set(setKeyHash, composer, footerKeyHash);
               NodeUpdater.applyKeyHash(composer);
               NodeUpdater.set(setModifier, composer, footerMaterialized);
               // The clear link appears only while at least one option is chosen and the answer
               // has not been checked.
               if (!((List)selected.getValue()).isEmpty() && !(Boolean)checked.getValue()) {
                  composer.startReplaceGroup(-437652395);
                  String clearText = (String)translateUi.invoke("player.clear");
                  long mutedColor = palette.muted;
                  long clearSize = TextUnits.sp(14);
                  String clearDescription = (String)translateUi.invoke("player.clear");
                  boolean invalid = composer.changed(selected);
                  Object onClear = composer.rememberedValue();
                  if (invalid || onClear == empty) {
                     // Its handler is remembered per selected state and rebuilt when that state
                     // changes.
                     onClear = new StateAction(selected, (byte)28);
                     composer.updateRememberedValue(onClear);
                  }

                  TextComposables.text(clearText, Clickables.clickable(modifier, clearDescription, (ClickCallback)onClear), mutedColor, clearSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                  composer.endGroup(false);
               } else {
                  // An empty group under a different key fills the other branch, so either outcome
                  // leaves exactly one group at this spot.
                  composer.startReplaceGroup(-437371225);
                  composer.endGroup(false);
               }

               // A spacer with weight 1 takes the free width and pushes the check button to the
               // end of the row.
               Spacers.spacer(new LayoutWeight(1.0F, true), composer, 0);
               // the check button appears once every option has been placed
               if (((List)selected.getValue()).size() == options.size() && !options.isEmpty() && !(Boolean)checked.getValue()) {
                  composer.startReplaceGroup(-437208723);
                  String checkText = (String)translateUi.invoke("player.check");
                  long accent = palette.accent;
                  long checkSize = TextUnits.sp(15);
                  FontWeight bold = FontWeight.BOLD;
                  String checkDescription = (String)translateUi.invoke("player.check");
                  boolean selectedChanged = composer.changed(selected);
                  AnswerHandler handler = this.callbacks;
                  // Handler, context and options are also compared, by instance or by equality,
                  // because the check action captures all of them.
                  boolean invalid = selectedChanged | composer.changedInstance(handler) | composer.changed(checked) | composer.changed(context) | composer.changedInstance(options);
                  Object onCheck = composer.rememberedValue();
                  if (invalid || onCheck == empty) {
                     onCheck = new CheckAction(handler, context, options, selected, checked, (byte)8);
                     composer.updateRememberedValue(onCheck);
                  }

                  TextComposables.text(checkText, Clickables.clickable(modifier, checkDescription, (ClickCallback)onCheck), accent, checkSize, null, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262056);
                  composer.endGroup(false);
               } else {
                  composer.startReplaceGroup(-436612345);
                  composer.endGroup(false);
               }

               // Closes the footer row node.
               composer.endGroup(true);
               return unit;
            }

            // Skipped path: the composer jumps past this group and keeps what it emitted earlier.
            composer.skipToGroupEnd();
            return unit;
         }
         default: {
            // matching question: left column of terms, right column of answers
            SlotSetter setModifier = ComposeSlots.SET_MODIFIER;
            SlotSetter setKeyHash = ComposeSlots.SET_KEY_HASH;
            SlotSetter setLocals = ComposeSlots.SET_LOCALS;
            SlotSetter setMeasurePolicy = ComposeSlots.SET_MEASURE_POLICY;
            // In matching mode params holds the last attempt, whose x is a left index and whose y
            // is a right index.
            MutableState lastAttempt = (MutableState)params;
            Composer composer = (Composer)arg1;
            int flags = (Integer)arg2;
            HorizontalAlignment columnStart = Alignments.START;
            if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
               StepContext context = this.state;
               Invokable translate = (Invokable)context.translate;
               LessonStep step = (LessonStep)context.step;
               // A shared helper draws the step title above the prompt, both translated.
               ComposeHelpers.renderTitleAndSubtitle((String)translate.invoke(step.title), (String)translate.invoke(step.prompt), composer, 0);
               Modifier2 rowModifier = Sizes.fillMaxWidth(modifier, 1.0F);
               // Row of two columns, spaced 12 apart and aligned to the top.
               RowMeasurePolicy rowPolicy = RowPolicies.rowMeasurePolicy(new SpacedArrangement(12.0F, true, new AlignFunction((byte)5)), Alignments.TOP, composer, 6);
               int keyHash = Long.hashCode(composer.compositeKeyHash);
               LocalsMap locals = composer.currentLocals();
               Modifier2 materialized = ModifierMaterializer.materialize(composer, rowModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
               NodeUpdater.set(setLocals, composer, locals);
               StringBuilderHelper.setKeyHash(keyHash, composer, setKeyHash, composer);
               NodeUpdater.set(setModifier, composer, materialized);
               if (!(1.0F > 0.0)) {
                  ArgumentChecks.fail("invalid weight; must be greater than zero");
               }

               // The clamp leaves 1.0 unchanged, so both columns get weight 1 with fill and split
               // the row width equally.
               LayoutWeight leftWeight = new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
               // Chips in each column are spaced 10 apart and aligned to the start.
               ColumnMeasurePolicy leftPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignFunction((byte)5)), columnStart, composer, 6);
               int leftKeyHash = Long.hashCode(composer.compositeKeyHash);
               LocalsMap leftLocals = composer.currentLocals();
               Modifier2 leftModifier = ModifierMaterializer.materialize(composer, leftWeight);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(setMeasurePolicy, composer, leftPolicy);
               NodeUpdater.set(setLocals, composer, leftLocals);
               StringBuilderHelper.setKeyHash(leftKeyHash, composer, setKeyHash, composer);
               NodeUpdater.set(setModifier, composer, leftModifier);
               composer.startReplaceGroup(527954504);
               List pairs = this.items;
               Iterator iterator = pairs.iterator();
               int index = 0;
               ChipState idle = ChipState.Idle;
               ChipState missed = ChipState.Missed;
               ChipState done = ChipState.Done;
               MutableState matched = this.selectedIndices;
               MutableState selected = this.selectedIndex;

               while (iterator.hasNext()) {
                  Object element = iterator.next();
                  int next = index + 1;
                  if (index < 0) {
                     ListFactory.throwIndexOverflow();
                     throw null;
                  }

                  String label = (String)translate.invoke(((MatchPair)element).left);
                  // Chip state order: Done if the pair is matched, else Missed if the last
                  // attempt's x is this index, else Selected if it is the selected index, else
                  // Idle. Example: matched [0], attempt x 2 and selected 1 give Done, Selected,
                  // Missed and Idle for indices 0 to 3.
                  ChipState chipState = done;
                  if (!((List)matched.getValue()).contains(index)) {
                     CurveStop attempt = (CurveStop)lastAttempt.getValue();
                     if (attempt != null && ((Number)attempt.x).intValue() == index) {
                        chipState = missed;
                     } else {
                        Integer current = (Integer)selected.getValue();
                        chipState = current == null || current.intValue() != index ? idle : ChipState.Selected;
                     }
                  }

                  // A change to any of the three states or to the index rebuilds the remembered
                  // term handler.
                  boolean invalid = composer.changed(matched) | composer.changedInt(index) | composer.changed(selected) | composer.changed(lastAttempt);
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     onClick = new SelectTermAction(index, matched, selected, lastAttempt);
                     composer.updateRememberedValue(onClick);
                  }

                  ComposeHelpers.renderStatusChip(label, chipState, (ClickCallback)onClick, composer, 0);
                  index = next;
               }

               composer.endGroup(false);
               // endGroup(true) closes the left column node; the replace group was closed just
               // before it.
               composer.endGroup(true);
               if (!(1.0F > 0.0)) {
                  ArgumentChecks.fail("invalid weight; must be greater than zero");
               }

               LayoutWeight rightWeight = new LayoutWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
               ColumnMeasurePolicy rightPolicy = ColumnPolicies.columnMeasurePolicy(new SpacedArrangement(10.0F, true, new AlignFunction((byte)5)), columnStart, composer, 6);
               int rightKeyHash = Long.hashCode(composer.compositeKeyHash);
               LocalsMap rightLocals = composer.currentLocals();
               Modifier2 rightModifier = ModifierMaterializer.materialize(composer, rightWeight);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               NodeUpdater.set(setMeasurePolicy, composer, rightPolicy);
               NodeUpdater.set(setLocals, composer, rightLocals);
               StringBuilderHelper.setKeyHash(rightKeyHash, composer, setKeyHash, composer);
               NodeUpdater.set(setModifier, composer, rightModifier);
               composer.startReplaceGroup(269068276);

               // Right chips follow the order list, not the pair order: each number indexes pairs,
               // so order [2, 0, 1] shows pairs[2].right first.
               for (Number number : (Iterable<Number>)indexList) {
                  int pairIndex = number.intValue();
                  String label = (String)translate.invoke(((MatchPair)pairs.get(pairIndex)).right);
                  ChipState chipState;
                  if (((List)matched.getValue()).contains(pairIndex)) {
                     chipState = done;
                  } else {
                     CurveStop attempt = (CurveStop)lastAttempt.getValue();
                     // Right chips have no Selected state: Done if matched, Missed if the last
                     // attempt's y equals this pair index, else Idle.
                     chipState = attempt != null && ((Number)attempt.y).intValue() == pairIndex ? missed : idle;
                  }

                  AnswerHandler handler = this.callbacks;
                  boolean invalid = composer.changed(selected) | composer.changed(matched) | composer.changedInt(pairIndex) | composer.changedInstance(pairs) | composer.changedInstance(handler) | composer.changed(context) | composer.changed(lastAttempt);
                  Object onClick = composer.rememberedValue();
                  if (invalid || onClick == empty) {
                     // The match handler captures the pair index, the pair list, the answer
                     // handler, the step context and all three states.
                     onClick = new MatchAction(pairIndex, pairs, handler, context, selected, matched, lastAttempt);
                     composer.updateRememberedValue(onClick);
                  }

                  ComposeHelpers.renderStatusChip(label, chipState, (ClickCallback)onClick, composer, 0);
               }

               // Closes the right column's replace group, then the right column node, then the
               // outer row node.
               composer.endGroup(false);
               composer.endGroup(true);
               composer.endGroup(true);
               return unit;
            }

            composer.skipToGroupEnd();
            return unit;
         }
      }
   }
}

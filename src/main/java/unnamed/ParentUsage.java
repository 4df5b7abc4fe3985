/*
 * Three states: used in the measure block, in the layout block, or not used.
 */
package unnamed;

public enum ParentUsage {
    InMeasureBlock,
    InLayoutBlock,
    NotUsed
}

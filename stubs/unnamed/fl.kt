// Stand-in: Arrangement.spacedBy(space) for a Column or a Row under its obfuscated name (alignment kind 5 from the start, 6 centred).
package unnamed

class fl(space: Float, rtlMirror: Boolean, alignment: h) : LayoutSpec(space, rtlMirror, SpacingAlignment(alignment.kind))

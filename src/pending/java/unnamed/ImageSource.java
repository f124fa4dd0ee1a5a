/*
 * Three image source kinds; declaration order fixes each constant's ordinal.
 */
package unnamed;

public enum ImageSource {

    Color
    ,

    ImageUrl,

    Raw
}

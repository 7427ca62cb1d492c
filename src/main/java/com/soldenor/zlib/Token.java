/*
 * Mutable holder for five int values, set together by the constructor and read or changed directly
 * within the package.
 */
package com.soldenor.zlib;

final class Token
{
    int kind;
    int code;
    int length;
    int offset;
    int extra;


    Token( int kind, int code, int length, int offset, int extra )
    {
        this.kind = kind;
        this.code = code;
        this.length = length;
        this.offset = offset;
        this.extra = extra;
    }
}

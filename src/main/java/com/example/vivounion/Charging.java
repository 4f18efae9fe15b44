/*
 * Linearly searches Constant.payInfo's goods id array for a charge id and returns its index, or
 * 999 if none matches, e.g. ids {"a","b"} and "b" give 1.
 */
package com.example.vivounion;

public class Charging
{
    /**
     * 获取指定计费ID的下标
     * @param id
     * @return
     */
    public static int getIndex(String id)
    {
        for (int i = 0 ; i < Constant.payInfo.getGoodsInfo().getIds().length; i++)
        {
            if (Constant.payInfo.getGoodsInfo().getIds()[i].equals(id))
            {
                return i;
            }
        }
        return 999;
    }
}

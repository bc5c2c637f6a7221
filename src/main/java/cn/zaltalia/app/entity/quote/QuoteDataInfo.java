/*
 * Wrapper around a list of material classes, each described by the nested QuoteDataList record.
 * The nested record has an id, names, descriptions and picture and price links.
 */
package cn.zaltalia.app.entity.quote;

import java.util.List;

public class QuoteDataInfo {
    public List<QuoteDataList> ItemMaterialClassList;

    public static class QuoteDataList {
        public int ItemMaterialClassID;
        public String ClassName;
        public String ClassPic;
        public String Describe;
        public String PriceUrl;
        public String ClassIco;
    }
}

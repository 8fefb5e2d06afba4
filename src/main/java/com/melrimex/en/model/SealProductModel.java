package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class SealProductModel {
    private String id;
    private String categoryCode;//	商品分类（前台调用分类列表接口）	string
    private String customCategoryCode;//	小程序上传的小类编码	string
    private String brand;//	品牌	string
    private String name;//	商品名称	string
    private String enName;//	商品英文名称	string
    private String recommendDesc;//	推荐语	string
    private String mainImgUrl;//	商品封面	string
    private String serialNumber;//	商品编号	string
    /**
     * Held as text though listed as integer; Integer.parseInt throws on null or non-numeric
     * values.
     */
    private String stockNum;//	库存	integer
    private String salesNum;//	销量	integer
    /**
     * Status codes are strings, so compare with "1", not the number 1.
     */
    private String status;//	上下架状态 0未上架、1已上架、2已下架	string
    private String campusNo;//	门店编号	string
    private String qrcode;//	二维码	string
    private String miniProgramCode;//	小程序码	string
    private String point;
    private String publishDate;//	商品入库时间	string
    /**
     * Lombok derives getSoruce and setSoruce from this spelling; renaming the field renames both.
     */
    private String soruce;//	商品来源 1-采购上传,2-某某系统同步,3-其他系统同步	string
    private String listedDate;//	首次上架时间	string
    private String putOnDate;//	最近一次上架时间	string
    private String pullOffDate;//	最近一次下架时间	string
    private String top;//	是否置顶	string
    private String topDate;//	置顶时间	string
    private String createDate;//	创建时间	date-time
    private String updateDate;//	最后更新时间	date-time
    private String isDel;//	是否有效	string
    private String description;//	商品详情	string
    private String introduction;//	使用说明	string
    private List<ProductImageModel> goodsImageVOList;//	商品图片	array
    private String campusName;//	所属门店	string

}

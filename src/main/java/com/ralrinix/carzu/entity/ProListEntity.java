package com.ralrinix.carzu.entity;

//车辆列表项: 与车辆详情同为 product 的字段
public class ProListEntity extends ProEntity {
}

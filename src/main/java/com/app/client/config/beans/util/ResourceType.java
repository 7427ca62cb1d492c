/*
 * Maps each resource name to the fully qualified name of the bean class that holds it. Each
 * constant passes a class literal to the constructor, which keeps only getName(). Callers
 * therefore receive text and must load the class themselves if they need one. The constant names
 * serve as the lookup keys.
 */
package com.app.client.config.beans.util;

import com.config.beans.model.ActionBean;
import com.app.client.config.beans.model.AnimationBean;
import com.config.beans.model.AttributeBean;
import com.config.beans.model.CacheBean;
import com.config.beans.model.ConnectionBean;
import com.config.beans.model.ConnectionPairBean;
import com.config.beans.model.CookieBean;
import com.config.beans.model.EmptyBean;
import com.config.beans.model.FieldsBean;
import com.app.client.config.beans.model.GoodsItemBean;
import com.config.beans.model.HeaderBean;
import com.config.beans.model.LabelBean;
import com.config.beans.model.ListBean;
import com.config.beans.model.OptionsBean;
import com.config.beans.model.PairBean;
import com.config.beans.model.PairsBean;
import com.config.beans.model.ParamBean;
import com.app.client.config.beans.model.PathFileBean;
import com.app.client.config.beans.model.PetBean;
import com.config.beans.model.RulesBean;
import com.app.client.config.beans.model.SkillBean;
import com.app.client.config.beans.model.SkillItemBean;
import com.config.beans.model.TagsBean;
import com.config.beans.model.ValuesBean;
import com.app.client.config.beans.model.WordItemBean;
import com.config.beans.nodes.ArticleBean;
import com.config.beans.nodes.ChildrenBean;
import com.config.beans.nodes.ContactBean;
import com.config.beans.nodes.DataBean;
import com.config.beans.nodes.DetailBean;
import com.config.beans.nodes.DocumentBean;
import com.config.beans.nodes.ErrorBean;
import com.config.beans.nodes.ItemsBean;
import com.config.beans.nodes.MapBean;
import com.config.beans.nodes.MappingBean;
import com.config.beans.nodes.MarkerBean;
import com.config.beans.nodes.NoopBean;
import com.config.beans.nodes.PlaceholderBean;
import com.config.beans.nodes.RuleSetBean;
import com.config.beans.nodes.SegmentBean;
import com.config.beans.nodes.SettingBean;
import com.config.beans.nodes.StubBean;
import com.config.beans.nodes.StyleBean;
import com.config.beans.nodes.SummaryBean;
import com.config.beans.nodes.ViewBean;
import com.config.beans.nodes.VoidBean;
import com.app.client.config.beans.nodes.WorldWeatherBean;
import com.app.client.config.beans.simple.CityModel;
import com.app.client.config.beans.simple.EmptyModel;
import com.app.client.config.beans.simple.ExtraMapModel;
import com.app.client.config.beans.simple.ItemListModel;
import com.app.client.config.beans.simple.SimpleDownloadModel;
import com.app.client.config.beans.simple.SimpleLikeModel;
import com.app.client.config.beans.simple.SimpleListModel;
import com.app.client.config.beans.simple.SimpleRssModel;
import com.app.client.config.beans.simple.SimpleSourceModel;
import com.app.client.config.beans.simple.SimpleTagsModel;
import com.app.client.config.beans.simple.SimpleUploadModel;
import com.app.client.config.beans.simple.SimpleUserModel;
import com.app.client.config.beans.simple.SimpleWallpaperItemModel;
import com.app.client.config.beans.simple.SimpleWallpaperModel;

public enum ResourceType {

	/**
	 * valueOf matches constant names exactly, underscores and case included, so simple_city and
	 * the mixed-case noteDataItem must be spelled as written.
	 */
	pets(PairsBean.class),
	file(ActionBean.class),
	skill(SkillBean.class),
	animation(AnimationBean.class),
	animations(AttributeBean.class),
	pet(PetBean.class),
	paths(FieldsBean.class),
	path_file(PathFileBean.class),
	fronts(ConnectionPairBean.class),
	front(ConnectionBean.class),
	simple_weather(SimpleWallpaperModel.class),
	skills(RulesBean.class),
	skill_item(SkillItemBean.class),
	word(ValuesBean.class),
	words(TagsBean.class),
	word_item(WordItemBean.class),
	/**
	 * world_weather names WorldWeatherBean, the same type SimpleWallpaperModel uses for its
	 * resource field.
	 */
	world_weather(WorldWeatherBean.class),
	world_city(ViewBean.class),
	weather(RuleSetBean.class),
	sys_setting(OptionsBean.class),
	goods_key(ParamBean.class),
	goods(CookieBean.class),
	goods_item(GoodsItemBean.class),
	channel(PairBean.class),
	rss_item(MarkerBean.class),
	rss(SettingBean.class),
	/**
	 * simple_rss names SimpleRssModel, whose source field is a ChildrenBean, the class that
	 * rss_channel names.
	 */
	simple_rss(SimpleRssModel.class),
	rss_channel(ChildrenBean.class),
	simple_city(CityModel.class),
	city_item(ErrorBean.class),
	wallpaper_resource(StyleBean.class),
	wallpaper_item(ContactBean.class),
	wallpaper(SegmentBean.class),
	simple_wallpaper(SimpleWallpaperItemModel.class),
	simple_wallpaper_like(SimpleLikeModel.class),
	simple_wallpaper_download(SimpleDownloadModel.class),
	/**
	 * simple_application_analysis names EmptyModel, a bean with no fields.
	 */
	simple_application_analysis(EmptyModel.class),
	language_item(LabelBean.class),
	language(HeaderBean.class),
	wallpaper_source(DocumentBean.class),
	wallpaper_user(StubBean.class),
	simple_wallpaper_user(SimpleUserModel.class),
	/**
	 * simple_wallpaper_source names SimpleSourceModel, whose source field is a DocumentBean, the
	 * class that wallpaper_source names.
	 */
	simple_wallpaper_source(SimpleSourceModel.class),
	/**
	 * get_update names ExtraMapModel, whose only field is a map.
	 */
	get_update(ExtraMapModel.class),
	update_soft(NoopBean.class),
	update_item(DetailBean.class),
	update_content(MapBean.class),
	wallpaper_local(ArticleBean.class),
	mypaper(ItemsBean.class),
	simple_wallpaper_list(SimpleListModel.class),
	wallpaper_liked(PlaceholderBean.class),
	wallpaper_advertise(SummaryBean.class),
	simple_advertise(ItemListModel.class),
	wallpaper_tag(DataBean.class),
	simple_wallpaper_tags(SimpleTagsModel.class),
	download_task(EmptyBean.class),
	noteDataItem(CacheBean.class),
	noteDatas(ListBean.class),
	wallpaper_status(VoidBean.class),
	wallpaper_status_list(MappingBean.class),
	/**
	 * The semicolon ends the constant list; new constants go before it, and their position sets
	 * ordinal() and the order of values().
	 */
	simple_wallpaper_upload(SimpleUploadModel.class);

	/**
	 * Stored as a String, so the enum keeps no Class reference after construction.
	 */
	private final String className;

	/**
	 * Evaluating each class literal loads that class, so any class that cannot be loaded stops the
	 * whole enum from initializing.
	 */
	private ResourceType(Class clazz) {
        this.className = clazz.getName();
	}

    /**
     * Returns the name only; for example, file gives com.config.beans.model.ActionBean.
     */
    public final String getClassName() {
		return this.className;
	}
}

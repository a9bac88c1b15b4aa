package evlenia;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.interlaken.common.utils.Libs;
import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigParser {
	public static String sharedText;

	public static boolean hasKey(JSONObject node, String key) {
		if (node != null && !TextUtils.isEmpty(key)) {
			Iterator<String> it = node.keys();
			while (it.hasNext()) {
				if (TextUtils.equals(key, (String) it.next())) {
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Copies every object-valued key of source into target where target
	 * does not have that key yet.
	 */
	public static void mergeMissingObjects(JSONObject source, JSONObject target) {
		if (source != null && target != null) {
			Iterator<String> it = source.keys();
			try {
				while (it.hasNext()) {
					String key = it.next();
					if (!hasKey(target, key)) {
						JSONObject value = source.optJSONObject(key);
						if (value != null) {
							target.put(key, value);
						}
					}
				}
			} catch (Exception e) {

			}
		}
	}

	public static void mergeGroupNodes(JSONObject source, JSONObject target) {
		mergeMissingObjects(source, target);
	}

	public static void mergeEntryNodes(JSONObject source, JSONObject target) {
		mergeMissingObjects(source, target);
	}

	/**
	 * Appends the items of source to the item array of target unless their
	 * value is empty, contains the excluded text or is disabled.
	 */
	public static void mergeWordNodes(JSONObject source, JSONObject target,
			String exclude) {
		if (source != null && target != null && !TextUtils.isEmpty(exclude)) {
			try {
				JSONArray sourceArray = source.getJSONArray(StringDecoder.decode(
						new byte[] {}, new byte[] {}));
				JSONArray targetArray = target.getJSONArray(StringDecoder.decode(
						new byte[] {}, new byte[] {}));
				int length = sourceArray.length();
				if (length > 0) {
					for (int i = 0; i < length; i++) {
						JSONObject item = sourceArray.getJSONObject(i);
						String value = item.optString(StringDecoder.decode(
								new byte[] {}, new byte[] {}), "");
						int enabled = item.optInt(StringDecoder.decode(
								new byte[] {}, new byte[] {}));
						if (!TextUtils.isEmpty(value) && !value.contains(exclude)
								&& !value.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
								&& enabled != 0) {
							targetArray.put(item);
						}
					}
				}
			} catch (Exception e) {

			}
		}
	}

	/**
	 * Merges the nodes of the source config into the target config and
	 * returns the merged target, or an empty string on failure.
	 */
	public static String mergeConfig(String source, String target, String exclude) {
		if (!TextUtils.isEmpty(source) && !TextUtils.isEmpty(target)) {
			try {
				JSONObject sourceRoot = new JSONObject(source).getJSONObject(
						StringDecoder.decode(new byte[] {}, new byte[] {}));
				JSONObject sourceMenus = sourceRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject sourceWords = sourceRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject sourceLinks = sourceRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject sourceGroups = sourceRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject targetRoot = new JSONObject(target).getJSONObject(
						StringDecoder.decode(new byte[] {}, new byte[] {}));
				JSONObject targetMenus = targetRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject targetWords = targetRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject targetLinks = targetRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				JSONObject targetGroups = targetRoot.optJSONObject(StringDecoder
						.decode(new byte[] {}, new byte[] {}));
				mergeMissingObjects(sourceMenus, targetMenus);
				if (sourceMenus != null && targetMenus == null) {
					targetRoot.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
							sourceMenus);
				}
				mergeWordNodes(sourceWords, targetWords, exclude);
				if (sourceWords != null && targetWords == null) {
					targetRoot.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
							sourceWords);
				}
				mergeEntryNodes(sourceLinks, targetLinks);
				if (sourceLinks != null && targetLinks == null) {
					targetRoot.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
							sourceLinks);
				}
				mergeGroupNodes(sourceGroups, targetGroups);
				if (sourceGroups != null && targetGroups == null) {
					targetRoot.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
							sourceGroups);
				}
				JSONObject result = new JSONObject();
				result.put(StringDecoder.decode(new byte[] {}, new byte[] {}), targetRoot);
				return result.toString();
			} catch (Exception e) {

			}
		}

		return "";
	}

	public static boolean containsString(List<String> list, String value) {
		if (!TextUtils.isEmpty(value) && list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (TextUtils.equals(value, list.get(i))) {
					return true;
				}
			}
		}

		return false;
	}

	public static Map<String, Integer> parseIntMap(String value) {
		Map<String, Integer> map = new HashMap<String, Integer>();
		if (!TextUtils.isEmpty(value)) {
			String[] pairs = value.split(StringDecoder.decode(new byte[] {},
					new byte[] {}));
			for (int i = 0; i < pairs.length; i++) {
				String[] pair = pairs[i].split(StringDecoder.decode(
						new byte[] {}, new byte[] {}));
				if (pair.length == 2) {
					map.put(pair[0], Integer.valueOf(pair[1]));
				}
			}
		}

		return map;
	}

	public static void parseWordList(Context context, JSONObject wordListNode,
			List<ConfigWord> hints, List<ConfigWord> sites, List<String> tags) {
		if (wordListNode != null) {
			hints.clear();
			sites.clear();
			tags.clear();
			JSONArray words = wordListNode.optJSONArray(StringDecoder.decode(
					new byte[] {}, new byte[] {}));
			if (words != null) {
				int length = words.length();
				if (length > 0) {
					for (int i = 0; i < length; i++) {
						try {
							ConfigWord word = new ConfigWord();
							JSONObject wordObject = words.getJSONObject(i);
							word.key = wordObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
							word.level = wordObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
							word.title = wordObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
							word.type = wordObject.optInt(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
							String text = wordObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
							if (!TextUtils.isEmpty(text)
									&& (text.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}))
											|| text.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {})))) {
								word.prefixedValue = text;
							} else {
								word.plainValue = text;
							}
							word.icon = wordObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
							word.tagWeights = parseIntMap(wordObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), ""));
							word.extra = wordObject.optString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
							if (word.type == 0) {
								hints.add(word);
							} else {
								sites.add(word);
							}
						} catch (Exception e) {
						}
					}

					String value = wordListNode.optString(StringDecoder.decode(
							new byte[] {}, new byte[] {}), "");
					if (!TextUtils.isEmpty(value)) {
						value = value.trim();
						String[] splitList = value.split(StringDecoder.decode(
								new byte[] {}, new byte[] {}));
						if (splitList != null) {
							int splitLen = splitList.length;
							for (int i = 0; i < splitLen; i++) {
								tags.add(splitList[i]);
							}
						}
					}

					JSONObject networkNode = wordListNode
							.optJSONObject(StringDecoder.decode(new byte[] {},
									new byte[] {}));
					if (networkNode != null) {
						JSONObject proxyNode = networkNode.optJSONObject(StringDecoder
								.decode(new byte[] {}, new byte[] {}));
						if (proxyNode != null) {
							Prefs.putValue(context, StringDecoder
									.decode(new byte[] {}, new byte[] {}),
									proxyNode.optString(StringDecoder.decode(
											new byte[] {}, new byte[] {}), ""));
							Prefs.putValue(context, StringDecoder
									.decode(new byte[] {}, new byte[] {}),
									proxyNode.optString(StringDecoder.decode(
											new byte[] {}, new byte[] {}), ""));
						}

						Prefs.putValue(context, StringDecoder
								.decode(new byte[] {}, new byte[] {}),
								networkNode.optString(StringDecoder.decode(
										new byte[] {}, new byte[] {}), ""));
					}
				}
			}
		}
	}

	public static void applyDefaultValue(
			List<ConfigOption> classList, String groupName) {
		if (classList != null
				&& !TextUtils.isEmpty(groupName)) {
			int optionLen = classList.size();
			for (int i = 0; i < optionLen; i++) {
				ConfigOption itemData = classList.get(i);
				if (TextUtils.equals(itemData.key, StringDecoder.decode(
						new byte[] {}, new byte[] {}))) {
					itemData.value = groupName;
				}
			}
		}
	}

	public static SectionData parseSection(JSONObject sectionNode,
			SectionData defSection) throws Exception {
		SectionData sectionData = null;
		String title = "";
		String urlPattern = "";
		List<ConfigMenuItem> defChildren = null;
		if (defSection != null) {
			title = defSection.title;
			urlPattern = defSection.url;
			defChildren = defSection.items;
		}

		if (sectionNode != null) {
			sectionData = new SectionData();
			JSONArray panelsNode = sectionNode
					.optJSONArray(StringDecoder.decode(new byte[] {},
							new byte[] {}));
			if (panelsNode != null) {
				int jsonLen = panelsNode.length();
				List<ConfigMenuItem> menuList = new ArrayList<ConfigMenuItem>();
				for (int i = 0; i < jsonLen; i++) {
					try {
						JSONObject itemNode = panelsNode.getJSONObject(i);
						ConfigMenuItem item = new ConfigMenuItem();

						ConfigMenuItem defItem = findItemByKey(defChildren, item.key = itemNode
								.optString(StringDecoder.decode(new byte[] {},
										new byte[] { 0x4, (byte) 0xDD }), ""));

						item.name = itemNode.optString(StringDecoder.decode(
								new byte[] { (byte) 0xC7, (byte) 0xA9,
										(byte) 0xC4, (byte) 0xAD },
								new byte[] { (byte) 0xA9, (byte) 0xC8 }),
								defItem == null ? "" : defItem.name);

						item.icon = itemNode.optString(StringDecoder.decode(
								new byte[] { (byte) 0xEC, '\n', (byte) 0xEA,
										'\u0007' },
								new byte[] { (byte) 0x85, 'i' }),
								defItem == null ? "" : defItem.icon);

						item.hint = itemNode
								.optString(
										StringDecoder.decode(new byte[] {
												(byte) 0xCF, (byte) 0xC0,
												(byte) 0xC0, (byte) 0xC0,
												(byte) 0xDE }, new byte[] {
												(byte) 0xAC, (byte) 0xAF }),
										defItem == null ? "" : defItem.hint);

						item.order = itemNode
								.optInt(StringDecoder.decode(
										new byte[] { 'r', (byte) 0xEF, 'y',
												(byte) 0xF8, 'o' }, new byte[] {
												'\u001D', (byte) 0x9D }),
										defItem == null ? 0 : defItem.order);

						item.groupName = itemNode
								.optString(
										StringDecoder.decode(new byte[] { 'c',
												(byte) 0xED, 'z' },
												new byte[] { '\u0016',
														(byte) 0x9F }),
										defItem == null ? ""
												: defItem.groupName);

						JSONArray classListNode = itemNode
								.optJSONArray(StringDecoder
										.decode(new byte[] { '%', 'z', '\'',
												'e', '5' }, new byte[] { 'F',
												'\u0016' }));
						if (classListNode != null) {
							int classLen = classListNode.length();
							if (classLen > 0) {
								List<ConfigOption> classOprList = new ArrayList<ConfigOption>(
										classLen);
								for (int k = 0; k < classLen; k++) {
									JSONObject classNode = classListNode
											.getJSONObject(k);
									ConfigOption classOpr = new ConfigOption();
									classOpr.key = classNode.optString(
											StringDecoder.decode(new byte[] {
													(byte) 0xCB, (byte) 0xA4,
													(byte) 0xCD, (byte) 0xB6 },
													new byte[] { (byte) 0xA8,
															(byte) 0xCF }), "");
									classOpr.title = classNode
											.optString(
													StringDecoder.decode(
															new byte[] {
																	(byte) 0xCD,
																	(byte) 0x04,
																	(byte) 0xCF,
																	(byte) 0x07,
																	(byte) 0xCB },
															new byte[] {
																	(byte) 0xAE,
																	'j' }), "");
									String optionKey = classOpr.key;
									if (TextUtils.equals(optionKey, StringDecoder.decode(
											new byte[] { (byte) 0xD8, (byte) 0xB5, (byte) 0xD5 },
											new byte[] { (byte) 0xB9, (byte) 0xD9 }))) {
										classOpr.value = classNode.optString(StringDecoder.decode(
												new byte[] { 'K', 'y', 'Z', '`' },
												new byte[] { '(', '\f' }), item.groupName);
									} else {
										classOpr.value = classNode.optString(StringDecoder.decode(
												new byte[] { '\u0014', '0', '\u0005', ')' },
												new byte[] { 'w', 'E' }), "");
									}
									classOpr.order = classNode
											.optInt(StringDecoder.decode(
													new byte[] { (byte) 0xEB,
															'P', (byte) 0xFA,
															'[', (byte) 0xED,
															'M' }, new byte[] {
															(byte) 0x88, '?' }),
													0);
									if (TextUtils.equals(classOpr.value,
											StringDecoder
													.decode(new byte[] {
															(byte) 0xB4, '(',
															(byte) 0xAE, ' ',
															(byte) 0xAC, ',' },
															new byte[] {
																	(byte) 0xDA,
																	'I' }))) {
										classOpr.checked = 1;
									}
									classOprList.add(classOpr);
								}

								item.classes = classOprList;

								Collections.sort(
										classOprList,
										new Comparator<ConfigOption>() {

											@Override
											public int compare(
													ConfigOption object1,
													ConfigOption object2) {
												return object1.order == object2.order ? 0
														: (object1.order > object2.order ? 1
																: -1);
											}
										});
							}
						} else if (defItem != null) {
							item.classes = new ArrayList<ConfigOption>();
							for (ConfigOption defOpr : defItem.classes) {
								ConfigOption classOpr = new ConfigOption();
								classOpr.key = defOpr.key;
								classOpr.title = defOpr.title;
								classOpr.value = defOpr.value;
								classOpr.order = defOpr.order;
								classOpr.checked = defOpr.checked;
								item.classes.add(classOpr);
							}
							applyDefaultValue(item.classes,
									item.groupName);
						}

						menuList.add(item);
					} catch (Exception e) {

					}
				}

				if (menuList.size() == 0) {
					throw new Exception(StringDecoder.decode(new byte[] {},
							new byte[] {}));
				}

				sectionData.items = menuList;

				// sort items by order.
				Collections.sort(menuList, new Comparator<ConfigMenuItem>() {

					@Override
					public int compare(ConfigMenuItem lhs, ConfigMenuItem rhs) {
						return lhs.order == rhs.order ? 0
								: (lhs.order > rhs.order ? 1 : -1);
					}
				});

				sectionData.title = sectionNode.optString(StringDecoder.decode(
						new byte[] {}, new byte[] {}), title);
				sectionData.url = sectionNode.optString(StringDecoder.decode(
						new byte[] {}, new byte[] {}), urlPattern);
			}
		}

		return sectionData;
	}

	public static ConfigMenuItem findItemByKey(List<ConfigMenuItem> classOprList,
			String key) {
		ConfigMenuItem ret = null;
		if (classOprList != null && classOprList.size() != 0
				&& !TextUtils.isEmpty(key)) {
			int len = classOprList.size();
			for (int i = 0; i < len; i++) {
				ConfigMenuItem item = classOprList.get(i);
				if (TextUtils.equals(item.key, key)) {
					ret = item;
					break;
				}
			}
		}

		return ret;
	}

	public static void parseEntries(JSONObject entriesNode,
			Map<String, List<ConfigItem>> entries) {
		if (entriesNode != null && entries != null) {
			entries.clear();
			Iterator<String> it = entriesNode.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				List<ConfigItem> entryList = null;
				JSONArray entryNode = entriesNode.optJSONArray(key);
				if (entryNode != null) {
					int len = entryNode.length();
					entryList = new ArrayList<ConfigItem>();
					for (int i = 0; i < len; i++) {
						try {
							JSONObject item = entryNode.getJSONObject(i);
							int priorityValue = item.optInt(StringDecoder
									.decode(new byte[] {}, new byte[] {}));
							ConfigItem entry = null;
							String title = null;
							if (priorityValue == 1) {
								// parse nested items.
								NestedRecord nestedEntry = new NestedRecord();
								entry = nestedEntry;
								title = item.optString(StringDecoder.decode(
										new byte[] {}, new byte[] {}));
							} else {
								entry = new ConfigItem();
								title = item.optString(StringDecoder.decode(
										new byte[] {}, new byte[] {}));
							}

							entry.title = title;
							entry.key = item.optString(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.url = item.optString(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.icon = item.optString(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.subtitle = item.optString(
									StringDecoder.decode(new byte[] {},
											new byte[] {}));
							String deepColorValue = item
									.optString(StringDecoder.decode(
											new byte[] {}, new byte[] {}));
							if (TextUtils.isEmpty(deepColorValue)) {
								entry.deepColor = 0;
							} else {
								entry.deepColor = Integer
										.valueOf(deepColorValue);
							}
							entry.order = item.optInt(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.flag = item.optInt(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.topScreen = item.optInt(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.type = item.optInt(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.extra = item.optInt(StringDecoder.decode(
									new byte[] {}, new byte[] {}));
							entry.priority = priorityValue;
							if (entry instanceof NestedRecord) {
								NestedRecord nestedItem = (NestedRecord) entry;
								if (nestedItem.children == null) {
									nestedItem.children = new ArrayList<ConfigItem>();
								}

								parseEntryList(item.optJSONArray(StringDecoder
										.decode(new byte[] {}, new byte[] {})),
										nestedItem.children);
							}

							entryList.add(entry);
						} catch (Exception e) {

						}
					}
				}

				if (entryList != null && entryList.size() > 0) {
					Collections.sort(entryList, new Comparator<ConfigItem>() {

						@Override
						public int compare(ConfigItem object1, ConfigItem object2) {
							return object1.order == object2.order ? 0
									: (object1.order > object2.order ? 1 : -1);
						}

					});

					entries.put(key, entryList);
				}
			}
		}
	}

	public static void parseEntryList(JSONArray entryNode,
			List<ConfigItem> entryList) {
		if (entryNode != null && entryList != null) {
			int len = entryNode.length();
			for (int i = 0; i < len; i++) {
				try {
					JSONObject item = entryNode.getJSONObject(i);
					ConfigItem entry = new ConfigItem();
					entry.key = item.optString(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.url = item.optString(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.title = item.optString(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.icon = item.optString(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.subtitle = item.optString(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					String deepColorValue = item.optString(StringDecoder
							.decode(new byte[] {}, new byte[] {}));
					if (TextUtils.isEmpty(deepColorValue)) {
						entry.deepColor = 0;
					} else {
						entry.deepColor = Integer.valueOf(deepColorValue);
					}
					entry.order = item.optInt(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.flag = item.optInt(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.topScreen = item.optInt(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entry.type = item.optInt(StringDecoder.decode(new byte[] {},
							new byte[] {}));
					entry.extra = item.optInt(StringDecoder.decode(
							new byte[] {}, new byte[] {}));
					entryList.add(entry);
				} catch (Exception e) {

				}
			}

			if (entryList.size() > 0) {
				Collections.sort(entryList, new Comparator<ConfigItem>() {

					@Override
					public int compare(ConfigItem object1, ConfigItem object2) {
						return object1.order == object2.order ? 0
								: (object1.order > object2.order ? 1 : -1);
					}

				});
			}
		}
	}
	
	public static SectionData parseGroup(JSONObject panelsNode) throws Exception {
		if (panelsNode != null) {
			if (panelsNode.has(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
				JSONObject node = panelsNode.optJSONObject(StringDecoder.decode(
						new byte[] {}, new byte[] {}));
				if (node != null) {
					SectionData sectionData = parseSection(node, null);
					return sectionData;
				}
			}
		}
		
		return null;
	}

	public static String getCipherKey() {
		byte[] keyBytes = {};
		// the last byte is derived from its own two nibbles
		keyBytes[6] = (byte) ((keyBytes[6] >> 4 & 0xf) * (keyBytes[6] & 0xf));
		return new String(keyBytes);
	}

	public static final InputStream openAssetFile(Context context, String file) {
		InputStream ret = null;
		try {
			ret = context.getAssets().open(file);
		} catch (Exception e) {

		}

		return ret;
	}

	public static final InputStream openInternalFile(Context context, String file) {
		InputStream ret = null;
		try {
			ret = context.openFileInput(file);
		} catch (Exception e) {

		}

		return ret;
	}

	public static final int writeFileContent(Context context, String content,
			String file) {
		int ret = -1;
		if (context != null) {
			DataOutputStream output = null;
			try {
				output = new DataOutputStream(context.openFileOutput(file,
						Context.MODE_PRIVATE));
				byte[] result = Libs.DES_encrypt(content, getCipherKey());
				byte[] newdata = Base64.encode(result, Base64.NO_WRAP);
				output.write(newdata);
				output.flush();

				ret = 0;
			} catch (FileNotFoundException ex) {

			} catch (IOException ex) {
				context.getFileStreamPath(file).delete();
			} catch (Exception e) {

			} finally {
				if (output != null) {
					try {
						output.close();
					} catch (IOException e) {
						ret = -1;
					}
				}
			}
		}

		return ret;
	}

	public static String readFileContent(InputStream input) {
		String ret = "";
		int count = 0;
		try {
			count = input.available();
			byte[] bytes = new byte[count];
			input.read(bytes);

			bytes = Base64.decode(bytes, Base64.NO_WRAP);
			byte[] result = Libs.DES_decrypt(bytes, getCipherKey());
			ret = new String(result, StringDecoder.decode(new byte[] {},
					new byte[] {}));
		} catch (Exception e) {

		} finally {
			Libs.closeIO(input);
		}

		return ret;
	}

	public static final List<ConfigMenuItem> getMenuItems(Map<String, SectionData> menuList, String section) {
		String groupName = section;
		if (TextUtils.isEmpty(section)) {
			groupName = StringDecoder.decode(new byte[] {}, new byte[] {});
		}

		List<ConfigMenuItem> snapshot = null;
		List<ConfigMenuItem> entryList = null;
		if(menuList != null){
			SectionData sectionData = menuList.get(groupName);
			if (sectionData == null) {
				sectionData = menuList.get(StringDecoder.decode(new byte[] {}, new byte[] {}));
			}

			if (sectionData != null) {
				entryList = sectionData.items;
			}
			
			if (entryList != null) {
				synchronized (entryList) {
					snapshot = new ArrayList<ConfigMenuItem>();
					snapshot.addAll(entryList);
				}
			}
		}

		return snapshot;
	}

	public static String getSectionUrl(Map<String, SectionData> menuList, String section) {
		String ret = null;
		if(menuList == null){
			return ret;
		}
		
		String groupName = section;
		if (TextUtils.isEmpty(section)) {
			groupName = StringDecoder.decode(new byte[] {}, new byte[] {});
		}

		if (menuList.containsKey(groupName)) {
			ret = menuList.get(groupName).url;
		}

		return ret;
	}

	public static String getSectionTitle(Map<String, SectionData> menuList, String section) {
		String ret = null;
		if(menuList == null){
			return ret;
		}
		
		String groupName = section;
		if (TextUtils.isEmpty(section)) {
			groupName = StringDecoder.decode(new byte[] {}, new byte[] {});
		}

		if (menuList.containsKey(groupName)) {
			ret = menuList.get(groupName).title;
		}

		return ret;
	}

	public static List<ConfigItem> getEntriesSnapshot(
			Map<String, List<ConfigItem>> entries, String menuId) {
		if (entries == null) {
			return null;
		}

		List<ConfigItem> entryList = null;
		if (!TextUtils.isEmpty(menuId)) {
			entryList = entries.get(menuId);
		}

		if (entryList == null) {
			entryList = entries.get(StringDecoder.decode(new byte[] {},
					new byte[] {}));
		}

		List<ConfigItem> snapshot = null;
		if (entryList != null) {
			synchronized (entryList) {
				snapshot = new ArrayList<ConfigItem>(entryList.size());
				snapshot.addAll(entryList);
			}
		}

		return snapshot;
	}
	
	public static List<GroupItem> getSectionsSnapshot(
			Map<String, List<GroupItem>> sections, String menuId) {
		if (sections == null) {
			return null;
		}

		List<GroupItem> sectionList = null;
		if (!TextUtils.isEmpty(menuId)) {
			sectionList = sections.get(menuId);
		}

		if (sectionList == null) {
			sectionList = sections.get(StringDecoder.decode(new byte[] {},
					new byte[] {}));
		}

		List<GroupItem> snapshot = null;
		if (sectionList != null) {
			synchronized (sectionList) {
				snapshot = new ArrayList<GroupItem>(sectionList.size());
				snapshot.addAll(sectionList);
			}
		}

		return snapshot;
	}

	public static List<ConfigWord> filterWords(List<ConfigWord> values, String tag) {
		List<ConfigWord> filtered = null;
		if (values != null && !TextUtils.isEmpty(tag)) {
			filtered = new ArrayList<ConfigWord>();
			int len = values.size();
			if (len > 0) {
				for (int i = 0; i < len; i++) {
					ConfigWord word = values.get(i);
					word.applyTag(tag);
					if (word.position >= 0) {
						filtered.add(word);
					}
				}

				if (filtered.size() > 0) {
					Collections.sort(filtered, new Comparator<ConfigWord>() {

						@Override
						public int compare(ConfigWord lhs, ConfigWord rhs) {
							return lhs.position == rhs.position ? 0
									: (lhs.position > rhs.position ? 1 : -1);
						}

					});
				}
			}
		}

		return filtered;
	}

	public static int loadConfig(Context context, String source, Map<String, SectionData> sections,
			List<ConfigWord> hints, List<ConfigWord> sites, List<String> tags,
			Map<String, List<ConfigItem>> entries, Map<String, List<GroupItem>> groups) {
		HashMap<String, SectionData> panels = new HashMap<String, SectionData>();
		try {
			int dataIndex = source.indexOf(StringDecoder.decode(
					new byte[] {}, new byte[] {}));
			String jsonContent = source.substring(dataIndex);
			if (TextUtils.isEmpty(jsonContent) || sections == null || hints == null
					|| sites == null || entries == null || tags == null) {
				return -2;
			}
			JSONObject rootNode = new JSONObject(jsonContent).getJSONObject(
					StringDecoder.decode(new byte[] {}, new byte[] {}));
			JSONObject menusNode = rootNode.optJSONObject(StringDecoder
					.decode(new byte[] {}, new byte[] {}));
			JSONObject wordListNode = rootNode.optJSONObject(StringDecoder
					.decode(new byte[] {}, new byte[] {}));
			JSONObject linksNode = rootNode.optJSONObject(StringDecoder
					.decode(new byte[] {}, new byte[] {}));
			JSONObject groupsNode = rootNode.optJSONObject(StringDecoder
					.decode(new byte[] {}, new byte[] {}));
			parseSections(menusNode, panels);

			parseWordList(context, wordListNode, hints, sites, tags);

			parseEntries(linksNode, entries);

			parseSectionGroups(groupsNode, groups);
		} catch (Exception e) {
			return -1;
		}

		// the content parsed without errors, so publish the sections
		synchronized (sections) {
			sections.clear();
			sections.putAll(panels);
			return 0;
		}
	}

	public static void parseSectionGroups(JSONObject groupsNode,
			Map<String, List<GroupItem>> groups) {
		if (groupsNode != null) {
			groups.clear();

			Iterator<String> it = groupsNode.keys();
			while (it.hasNext()) {
				String section = it.next();
				JSONObject sectionNode = groupsNode.optJSONObject(section);
				if (sectionNode == null) {
					continue;
				}

				JSONArray sectionArray = sectionNode.optJSONArray(
						StringDecoder.decode(new byte[] {}, new byte[] {}));

				List<GroupItem> sectionList = new ArrayList<GroupItem>();
				if (sectionArray != null) {
					int len = sectionArray.length();
					if (len > 0) {
						for (int i = 0; i < len; i++) {
							try {
								GroupItem groupItem = new GroupItem();
								JSONObject groupNode = sectionArray.getJSONObject(i);
								groupItem.setId(groupNode.optString(StringDecoder.decode(
										new byte[] {}, new byte[] {})));
								groupItem.setTitle(groupNode.optString(StringDecoder
										.decode(new byte[] { ';', ',', '8', '(' }, new byte[] {})));
								groupItem.setIcon(groupNode.optString(
										StringDecoder.decode(new byte[] {},
												new byte[] {})));
								groupItem.setHint(groupNode.optString(StringDecoder
										.decode(new byte[] { (byte) 0xB7,
												(byte) 0xC1, (byte) 0xBF,
												(byte) 0xCB, (byte) 0xBB,
												(byte) 0xD9, (byte) 0xAC,
												(byte) 0xC0 }, new byte[] {})));
								groupItem.setNote(groupNode.optString(StringDecoder
										.decode(new byte[] { (byte) 0xF8, '5',
												(byte) 0xFE, '3',
												(byte) 0xE9, ' ', (byte) 0xF9,
												'&', (byte) 0xE0 },
												new byte[] {})));

								JSONObject menuNode = sectionNode
										.optJSONObject(groupItem.getId());
								if (menuNode == null) {
									continue;
								}

								JSONArray array = menuNode
										.optJSONArray(StringDecoder.decode(
												new byte[] {}, new byte[] {}));
								if (array != null) {
									List<SubItem> subItemList = new ArrayList<SubItem>();
									for (int j = 0; j < array.length(); j++) {
										SubItem subItem = new SubItem();
										JSONObject menuItemNode = array.optJSONObject(j);
										subItem.setIndex(menuItemNode.optInt(StringDecoder
												.decode(new byte[] { -21, 85 },
														new byte[] { -126, 49 })));
										subItem.setLevel(menuItemNode.optInt(StringDecoder
												.decode(new byte[] { 48, -25, 44, -19 },
														new byte[] { 66, -122 })));
										subItem.setHint(menuItemNode.optString(StringDecoder
												.decode(new byte[] { 105, -102, 122 },
														new byte[] { 29, -5 })));
										subItem.setTitle(menuItemNode.optString(StringDecoder
												.decode(new byte[] { -95, 127, -81, 71, -70, 126 },
														new byte[] { -56, 18 })));
										subItem.setUrl(menuItemNode.optString(StringDecoder
												.decode(new byte[] { 9, -12, 15, -14, 24, -31, 40, -25, 17 },
														new byte[] { 125, -107 })));
										subItem.setLabel(menuItemNode.optString(StringDecoder
												.decode(new byte[] { -41, -44, -37, -59 },
														new byte[] { -93, -79 })));
										subItemList.add(subItem);
									}

									groupItem.setItems(subItemList);
								}
								sectionList.add(groupItem);
							} catch (Exception e) {

							}
						}
					}
				}

				groups.put(section, sectionList);
			}
		}
	}

	public static void parseSections(JSONObject panelsNode,
			Map<String, SectionData> sections) throws Exception {
		if (panelsNode != null) {
			sections.clear();

			SectionData defSection = parseGroup(panelsNode);
			if (defSection != null) {
				sections.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
						defSection);
			}

			Iterator<String> it = panelsNode.keys();
			while (it.hasNext()) {
				String key = (String) it.next();
				if (!TextUtils.equals(key, StringDecoder.decode(new byte[] {},
						new byte[] {}))) {
					JSONObject sectionNode = panelsNode.getJSONObject(key);
					SectionData section = parseSection(sectionNode, defSection);
					sections.put(key, section);
				}
			}
		}
	}

}
